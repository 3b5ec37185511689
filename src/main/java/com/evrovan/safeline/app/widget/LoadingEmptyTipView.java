/*
 * Inflates a layout into itself that holds a loading pane (rotating progress image plus message)
 * and an empty-state pane (title, detail, image), and switches between them and an outside content
 * view registered with setVgContentView. showLoading, showEmpty and showContent each set the
 * visibility of all three and of this view itself. showContent hides this whole widget, while the
 * other two make it visible. The rotate animation starts on the progress image in showLoading and
 * is cleared when a later call hides the loading pane. Styled attributes read at construction
 * supply the initial title, detail and image.
 */
package com.evrovan.safeline.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrovan.safeline.SafelineAnimIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineStyleableIds;
import com.evrovan.safeline.SafelineViewIds;

public class LoadingEmptyTipView extends LinearLayout
{
    private TextView detailView = null;
    private TextView titleView = null;
    private ImageView imageView = null;

    private Animation rotateAnimation;
    private ViewGroup loadingView;
    private ImageView progressView;
    private TextView messageView;
    private LinearLayout emptyView;
    /**
     * Content owned by the caller; it may stay null, in which case the show methods toggle only
     * this view's own panes.
     */
    private ViewGroup vgContentView;

    public LoadingEmptyTipView(final Context context)
    {
        this(context, null);
    }

    public LoadingEmptyTipView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(SafelineLayoutIds.sfl_loading_or_empty_tip, this);

        titleView = (TextView)findViewById(SafelineViewIds.sfl_empty_title);
        detailView = (TextView)findViewById(SafelineViewIds.sfl_empty_detail);
        imageView = (ImageView)findViewById(SafelineViewIds.sfl_empty_img);
        loadingView = (ViewGroup) findViewById(SafelineViewIds.sfl_empty_loading);
        progressView = (ImageView) findViewById(SafelineViewIds.sfl_load_progress);
        messageView = (TextView) findViewById(SafelineViewIds.sfl_load_message);
        emptyView = (LinearLayout) findViewById(SafelineViewIds.sfl_empty_vg);


        // The styleable indices are read as 0 for title text, 1 for the image drawable and 2 for
        // detail text.
        TypedArray a = context.obtainStyledAttributes(attrs, SafelineStyleableIds.sfl_LoadingEmptyTipView);

        // Loaded once and reused on every showLoading; the linear interpolator gives each turn a
        // constant speed.
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), SafelineAnimIds.sfl_rotate);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        setTitle(a.getString(0));
        // The title is filled in but hidden at once, so a caller must call
        // setTitleVisisble(VISIBLE) for it to appear.
        setTitleVisisble(GONE);

        setDetail(a.getString(2));
        try
        {
            // Any exception while resolving the drawable is printed and skipped, leaving the image
            // in its layout state.
            Drawable d = a.getDrawable(1);
            if (d != null)
            {
                setImg(d);
            }
            else
            {
                // Null goes through setImg so the image view is collapsed rather than left showing
                // a layout default.
                setImg(null);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Recycling must come after the last read from the array.
        a.recycle();
    }

    public void setTitle(CharSequence charToCharSequence)
    {
        titleView.setText(charToCharSequence);
    }

    public void setTitleVisisble(int visibility)
    {
        titleView.setVisibility(visibility);
    }

    public void setImg(Drawable d)
    {
        // GONE for a null drawable, so an absent image takes no space in the empty pane.
        imageView.setVisibility(null == d ? GONE : VISIBLE);
        imageView.setBackgroundDrawable(d);
    }

    public void setImg(int resId)
    {
        imageView.setVisibility(VISIBLE);
        imageView.setBackgroundResource(resId);
    }

    public void setDetail(CharSequence char2CharSequence)
    {
        detailView.setText(char2CharSequence);
    }

    public void setDetail(int resId)
    {
        setDetail(getResources().getString(resId));
    }

    public void setVgContentView(ViewGroup contentView){
        this.vgContentView = contentView;
    }

    /**
     * 展示loading布局
     */
    public void showLoading(String msg){
        setVisibility(View.VISIBLE);
        progressView.startAnimation(rotateAnimation);
        // A null or empty message keeps the text shown last time, so showLoading() reuses the
        // previous message; otherwise the message is trimmed first.
        if(!TextUtils.isEmpty(msg)){
            messageView.setText(msg.trim());
        }

        // Each pane is changed only when its visibility differs, so repeated calls don't re-set
        // views already in place.
        if(vgContentView!=null && vgContentView.getVisibility()!=View.GONE){
            vgContentView.setVisibility(View.GONE);
        }
        if(emptyView.getVisibility()!=View.GONE){
            emptyView.setVisibility(View.GONE);
        }
        if(loadingView.getVisibility() != View.VISIBLE){
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void showLoading(){
        showLoading("");
    }

    /**
     * 展示原内容，隐藏所有视图
     */
    public void showContent(){
        if(vgContentView!=null && vgContentView.getVisibility()!=View.VISIBLE){
            vgContentView.setVisibility(View.VISIBLE);
        }
        if(emptyView.getVisibility()!=View.GONE){
            emptyView.setVisibility(View.GONE);
        }
        if(loadingView.getVisibility() != View.GONE){
            loadingView.setVisibility(View.GONE);
            // The animation is cleared only when the loading pane was still showing, which is also
            // the only case in which showLoading started it.
            progressView.clearAnimation();
        }
        // The whole widget is hidden, so vgContentView must sit outside this view to stay visible.
        setVisibility(View.GONE);
    }

    /**
     * 展示空内容，隐藏原内容和loading布局
     */
    public void showEmpty(){
        setVisibility(View.VISIBLE);
        if(vgContentView!=null && vgContentView.getVisibility()!=View.GONE){
            vgContentView.setVisibility(View.GONE);
        }
        if(emptyView.getVisibility()!=View.VISIBLE){
            emptyView.setVisibility(View.VISIBLE);
        }
        if(loadingView.getVisibility() != View.GONE){
            loadingView.setVisibility(View.GONE);
            progressView.clearAnimation();
        }
    }

    /**
     * 是否处于加载状态
     */
    public boolean isLoading(){
        // Both checks are needed: showContent hides this view and showEmpty hides only the loading
        // pane, and either one ends the loading state.
        return this.getVisibility() == View.VISIBLE && loadingView.getVisibility() == View.VISIBLE;
    }

    public void setEmptyGravity(int gravity){
        // Gravity applies to the children of the empty-state container only.
        emptyView.setGravity(gravity);
    }
}
