// Stand-in for the Google+ "+1" button: a plain button that opens its address when tapped.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class PlusOneButton extends Button implements View.OnClickListener {
    private String url;
    private int requestCode;

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+1");
        setOnClickListener(this);
    }

    public void initialize(String url, int requestCode) {
        this.url = url;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View v) {
        // A tap opens url for result here, where the Play services button runs its own +1 flow.
        if (url != null)
            ((Activity) getContext()).startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), requestCode);
    }
}
