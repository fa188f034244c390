/*
 * Shows a fixed screen of promoted app tiles and opens the store page of the matching app when one
 * is tapped. onCreateView inflates the layout, and initViews looks up all nine tiles and registers
 * this fragment as the click listener of each. Because every tile shares that one listener,
 * onClick switches on the tapped view's id to choose the package name it passes to
 * MarketPromotions.openMarketPage.
 */
package com.draritro.bhanuapplocker;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class MoreAppsFragment extends Fragment implements View.OnClickListener {

    LinearLayout viewDiesel;
    LinearLayout viewLearnByFun;
    LinearLayout viewAdScreenOffPro;
    LinearLayout viewAd1;
    LinearLayout viewAd2;
    LinearLayout viewAd3;
    LinearLayout viewAd4;
    LinearLayout viewAd5;
    LinearLayout viewAd6;
    private View view;

    public MoreAppsFragment() {

    }

    /**
     * Each id must exist in the inflated layout. A missing one yields null, and the
     * setOnClickListener call that follows would throw NullPointerException.
     */
    private void initViews(View view) {

        viewDiesel = (LinearLayout) view.findViewById(R.id.viewDiesel);
        viewLearnByFun = (LinearLayout) view.findViewById(R.id.viewLearnByFun);
        viewAdScreenOffPro = (LinearLayout) view.findViewById(R.id.viewAdScreenOffPro);
        viewAd1 = (LinearLayout) view.findViewById(R.id.viewAd1);
        viewAd2 = (LinearLayout) view.findViewById(R.id.viewAd2);
        viewAd3 = (LinearLayout) view.findViewById(R.id.viewAd3);
        viewAd4 = (LinearLayout) view.findViewById(R.id.viewAd4);
        viewAd5 = (LinearLayout) view.findViewById(R.id.viewAd5);
        viewAd6 = (LinearLayout) view.findViewById(R.id.viewAd6);

        viewDiesel.setOnClickListener(this);
        viewLearnByFun.setOnClickListener(this);
        viewAdScreenOffPro.setOnClickListener(this);
        viewAd1.setOnClickListener(this);
        viewAd2.setOnClickListener(this);
        viewAd3.setOnClickListener(this);
        viewAd4.setOnClickListener(this);
        viewAd5.setOnClickListener(this);
        viewAd6.setOnClickListener(this);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // The view is inflated without attaching, because the fragment framework adds the returned
        // view to container itself.
        view = inflater.inflate(R.layout.moreapp_layout, container, false);
        initViews(view);
        return view;
    }


    /**
     * Each of the nine tiles registered in initViews has a case here. Any other id falls through
     * the switch and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.viewDiesel:
                MarketPromotions.openMarketPage("com.example.recentapps");
                break;
            case R.id.viewLearnByFun:
                MarketPromotions.openMarketPage("com.example.abcdforkids");
                break;
            case R.id.viewAdScreenOffPro:
                MarketPromotions.openMarketPage("com.example.screenoff");
                break;
            case R.id.viewAd1:
                MarketPromotions.openMarketPage("com.example.volumebutton");
                break;
            case R.id.viewAd2:
                MarketPromotions.openMarketPage("com.example.childlocklauncher");
                break;
            case R.id.viewAd3:
                MarketPromotions.openMarketPage("com.example.appsinnotification");
                break;
            case R.id.viewAd4:
                MarketPromotions.openMarketPage("com.example.notificationreminders");
                break;
            case R.id.viewAd5:
                MarketPromotions.openMarketPage("com.example.anytextwidget");
                break;
            case R.id.viewAd6:
                MarketPromotions.openMarketPage("com.example.quoteoftheday");
                break;

        }
    }
}
