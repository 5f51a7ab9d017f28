/*
 * City list for a picker, flattened from sections into two parallel lists: cities and letters
 * share an index, one entry per city, and initData rebuilds both. Each row shows the city name
 * and, for the first city of a section, a header with the section letter. getPositionForSection
 * maps an index letter to its first row, for jumping the list from a letter index.
 */
package cn.fenrivo.blood.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.ChooseCityModel;
import cn.fenrivo.blood.model.SortListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The city picker's A-Z list: the cities of every section in a row each, the first of a section
 * under its letter ("#热门" shows as 热门). A tap on a city reaches the activity's itemGridClick
 * with the city as the view's tag.
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.CityHolder> {
    private final Context context;
    /**
     * Same length as letters; entry i is the city at row i.
     */
    private final List<ChooseCityModel> cities = new ArrayList<>();
    /**
     * The section letter of the city at the same row, repeated for each city in the section.
     */
    private final List<String> letters = new ArrayList<>();

    public SortAdapter(Context context) {
        this.context = context;
    }

    public void initData(List<SortListModel> sections) {
        cities.clear();
        letters.clear();
        if (sections != null) {
            for (SortListModel section : sections) {
                List<ChooseCityModel> list = section.getSortList();
                // A section with a null list adds no rows.
                for (int i = 0; list != null && i < list.size(); i++) {
                    // The flag is written onto the caller's model objects, so the same objects
                    // passed to another list keep it.
                    list.get(i).firstInSection = i == 0;
                    cities.add(list.get(i));
                    letters.add(section.getSortLetters());
                }
            }
        }
        notifyDataSetChanged();
    }

    /** The position of the first city under the letter, or -1 when no section has it. */
    public int getPositionForSection(int section) {
        for (int i = 0; i < letters.size(); i++) {
            String letter = letters.get(i);
            // section is a character code compared with the upper-cased first character. For
            // example, section 'B' matches the first row whose letter starts with b or B. A letter
            // such as "#热门" starts with '#', so only section '#' finds it. Rows are scanned in
            // order, so the first row of the section is returned.
            if (letter != null && !letter.isEmpty() && Character.toUpperCase(letter.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityHolder(LayoutInflater.from(context).inflate(R.layout.adapter_sort_city, parent, false));
    }

    @Override
    public void onBindViewHolder(CityHolder holder, int position) {
        ChooseCityModel city = cities.get(position);
        String letter = letters.get(position);
        // Set on every bind because holders are reused; a header left visible would otherwise
        // appear on a later row.
        holder.catalog.setVisibility(city.firstInSection ? View.VISIBLE : View.GONE);
        // A leading '#' is dropped, so "#热门" shows as 热门; other letters show unchanged.
        holder.catalog.setText(letter != null && letter.startsWith("#") ? letter.substring(1) : letter);
        holder.city.setText(city.city);
        // The city object rides on the view's tag, so a click handler can read it back.
        holder.city.setTag(city);
        // The gray-flagged check comes first, so a gray city gets the first colour even when
        // certified; otherwise a certified city gets the second colour and every other city the
        // third.
        holder.city.setTextColor(city.getColor() == ChooseCityModel.COLOR_GRAY ? Color.rgb(0x99, 0x99, 0x99)
                : city.getCertified() ? Color.rgb(0x2E, 0x9E, 0x5B) : Color.rgb(0x33, 0x33, 0x33));
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    static class CityHolder extends RecyclerView.ViewHolder {
        final TextView catalog;
        final TextView city;

        CityHolder(View itemView) {
            super(itemView);
            catalog = (TextView) itemView.findViewById(R.id.catalog);
            city = (TextView) itemView.findViewById(R.id.city);
        }
    }
}
