// Stand-in for the Facebook SDK's like button: a plain button that opens its object when tapped.
package com.facebook.share.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class LikeView extends Button implements View.OnClickListener {
    private String objectId;

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Like");
        setOnClickListener(this);
    }

    /**
     * Ignored here, unlike the SDK's LikeView, which changes its layout to the given style.
     */
    public void setLikeViewStyle(Style style) {
    }

    public void setAuxiliaryViewPosition(AuxiliaryViewPosition position) {
    }

    /**
     * objectType is ignored, and a tap opens objectId as a link where the SDK's view would like
     * the object.
     */
    public void setObjectIdAndType(String objectId, ObjectType objectType) {
        this.objectId = objectId;
    }

    @Override
    public void onClick(View v) {
        if (objectId != null)
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(objectId)));
    }

    public enum Style {
        BOX_COUNT
    }

    public enum AuxiliaryViewPosition {
        BOTTOM
    }

    public enum ObjectType {
        OPEN_GRAPH
    }
}
