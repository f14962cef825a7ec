// Stand-in for the tag-flow library's BaseTagView: one tag, a text in a box, that holds its item and shows whether
// it is selected by its background and text colour.
package zhouyou.flexbox.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseTagView<T> extends FrameLayout {
    protected TextView textView;
    private T item;
    private boolean checked;
    private int itemDefaultDrawable;
    private int itemSelectDrawable;
    private int itemDefaultTextColor = Color.parseColor("#666666");
    private int itemSelectTextColor = Color.WHITE;

    public BaseTagView(Context context) {
        this(context, null, 0);
    }

    public BaseTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        refresh();
    }

    public TextView getTextView() {
        return textView;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    public void setItemDefaultDrawable(int drawableRes) {
        itemDefaultDrawable = drawableRes;
        refresh();
    }

    public void setItemSelectDrawable(int drawableRes) {
        itemSelectDrawable = drawableRes;
        refresh();
    }

    public void setItemDefaultTextColor(int color) {
        if (color != 0) {
            itemDefaultTextColor = color;
        }
        refresh();
    }

    public void setItemSelectTextColor(int color) {
        if (color != 0) {
            itemSelectTextColor = color;
        }
        refresh();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    public boolean isChecked() {
        return checked;
    }

    private void refresh() {
        int res = checked ? itemSelectDrawable : itemDefaultDrawable;
        Drawable background;
        if (res != 0) {
            background = getContext().getDrawable(res);
        } else {
            // no drawable given: a rounded box, filled when selected
            GradientDrawable box = new GradientDrawable();
            box.setCornerRadius(4 * getResources().getDisplayMetrics().density);
            box.setColor(checked ? Color.parseColor("#2E8AF6") : Color.parseColor("#F5F5F5"));
            background = box;
        }
        textView.setBackground(background);
        textView.setTextColor(checked ? itemSelectTextColor : itemDefaultTextColor);
        setSelected(checked);
    }
}
