/*
 * Inflates the photo-view pager page and keeps references to its two text views, allbloodphoto and
 * plateletphoto; nothing is set on either of them in this class.
 */
package cn.fenrivo.blood.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fenrivo.blood.R;

public class FragmentAbloodtype extends BaseFragment {

    private TextView allbloodphoto;
    private TextView plateletphoto;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.viewpager_fragment_photoview, container,false);
        allbloodphoto = (TextView) view.findViewById(R.id.allbloodphoto);
        plateletphoto = (TextView) view.findViewById(R.id.plateletphoto);
        return view;
    }
}
