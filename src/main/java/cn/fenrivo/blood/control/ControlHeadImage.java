/*
 * Shows either a picture loaded from a URL or the first character of a surname. It uses XML
 * attributes at construction and the two setters afterwards. Each setter shows its own view and
 * hides the other.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;
import cn.fenrivo.widget.utils.StringUtils;

public class ControlHeadImage extends LinearLayout {

    private Context mContext;

    private ImageView control_head_image;
    private TextView control_head_text;

    private String image_url = "";
    private String surname = "";

    public ControlHeadImage(Context context,AttributeSet attrs){
        super(context,attrs);
        mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs){
        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.control_head_image, this, true);
        control_head_image = (ImageView)findViewById(R.id.control_head_image);
        control_head_text = (TextView)findViewById(R.id.control_head_text);

        TypedArray typeArray = mContext.obtainStyledAttributes(attrs,R.styleable.imageOrString);
        // getString returns null for an absent attribute, which replaces the empty defaults above.
        image_url = typeArray.getString(R.styleable.imageOrString_head_image_url);
        surname = typeArray.getString(R.styleable.imageOrString_head_surname);
        typeArray.recycle();

        if(!StringUtils.isEmpty(image_url) && image_url.contains("http://")){
            setImage(image_url);
        }else if(!StringUtils.isEmpty(surname)){
            setImageText(surname);
        }

    }
    public void setImage(String imageUrl){
        ImageBindAdapter.bindImageViewAll(control_head_image,imageUrl,null,null,null,null,null);
        control_head_image.setVisibility(VISIBLE);
        control_head_text.setVisibility(GONE);
    }

    public void setImageText(String text){
        // Only the first character is shown. An empty string makes charAt throw
        // StringIndexOutOfBoundsException, which the constructor avoids by checking
        // StringUtils.isEmpty first.
        control_head_text.setText(""+text.charAt(0));
        control_head_text.setVisibility(VISIBLE);
        control_head_image.setVisibility(GONE);
    }
}
