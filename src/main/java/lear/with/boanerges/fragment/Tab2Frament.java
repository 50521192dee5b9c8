/*
 * Shows a page of fourteen tappable items that each open a different screen. Each of tv1 to tv8
 * and qib1 to qib6 maps to an index from 0 to 13. A click stores that index in selectedIndex and
 * calls showAd from AdFragment, and openSelectedItem later reads selectedIndex to pick the screen.
 * That field is the only state the two methods share, so a click has to set it before
 * openSelectedItem runs. Tab2Frament_ViewBinding fills the view fields and routes every click to
 * onClick.
 */
package lear.with.boanerges.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lear.with.boanerges.R;
import lear.with.boanerges.activty.AngleActivity;
import lear.with.boanerges.activty.CompassActivity;
import lear.with.boanerges.activty.DoodleActivity;
import lear.with.boanerges.activty.GradienterActivity;
import lear.with.boanerges.activty.JsActivity;
import lear.with.boanerges.activty.JsqActivity;
import lear.with.boanerges.activty.MagnifierActivity;
import lear.with.boanerges.activty.RulerActivity;
import lear.with.boanerges.activty.ShouDianTongActivity;
import lear.with.boanerges.activty.XuexiActivity;
import lear.with.boanerges.ad.AdFragment;

/**
 * 学习助手
 */
public class Tab2Frament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;

    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    @BindView(R.id.qib3)
    QMUIAlphaImageButton qib3;

    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.qib4)
    QMUIAlphaImageButton qib4;
    @BindView(R.id.qib5)
    QMUIAlphaImageButton qib5;
    @BindView(R.id.qib6)
    QMUIAlphaImageButton qib6;

    /**
     * Holds -1 until the first click, then the index of the last click from 0 to 13. This class
     * never resets it, so it keeps the previous choice until the next click.
     */
    int selectedIndex = -1;

    /**
     * The layout returned here must contain every id that Tab2Frament_ViewBinding looks up, or
     * binding fails when the view is created.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }
    @Override
    protected void initViews() {

    }
    @Override
    protected void initData() {
        // Layout ids are not valid before initViews runs, so the title is set only once
        // views are bound.
        topbar.setTitle("学习助手");
    }

    @Override
    protected void openSelectedItem() {
        // Runs after the ad step of each click, with selectedIndex holding that click's choice.
        qib1.post(new Runnable() {
            @Override
            public void run() {
                // Indexes 0 to 4 all open XuexiActivity with index plus 10, so tv3 gives 2 and
                // starts it with 12. Indexes 5 to 13 each open their own screen, and -1 matches no
                // case, so nothing opens.
                switch (selectedIndex) {
                    case 0:   XuexiActivity.Companion.start(activity, 10); break;
                    case 1:   XuexiActivity.Companion.start(activity, 11); break;
                    case 2:   XuexiActivity.Companion.start(activity, 12); break;
                    case 3:   XuexiActivity.Companion.start(activity, 13); break;
                    case 4:   XuexiActivity.Companion.start(activity, 14); break;
                    case 5:   startActivity(new Intent(activity, JsqActivity.class)); break;
                    case 6:   startActivity(new Intent(activity, JsActivity.class)); break;
                    case 7:   startActivity(new Intent(activity, RulerActivity.class)); break;
                    case 8:   DoodleActivity.Companion.launch(activity); break;
                    case 9:   startActivity(new Intent(activity, MagnifierActivity.class)); break;
                    case 10:   startActivity(new Intent(activity, AngleActivity.class)); break;
                    case 11:   startActivity(new Intent(activity, ShouDianTongActivity.class)); break;
                    case 12:   startActivity(new Intent(activity, CompassActivity.class)); break;
                    case 13:   startActivity(new Intent(activity, GradienterActivity.class)); break;
                }
            }
        });
    }
    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8,
            R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.qib5, R.id.qib6})
    public void onClick(View v){
        int index = -1;
        switch (v.getId()) {
            // The qib buttons take 8 to 13 and the text views take 0 to 7. For example, qib4 gives
            // 11, which openSelectedItem maps to ShouDianTongActivity.
            case R.id.qib1:   index = 8;  break;
            case R.id.qib2:   index = 9;  break;
            case R.id.qib3:   index = 10;  break;
            case R.id.qib4:   index = 11;  break;
            case R.id.qib5:   index = 12;  break;
            case R.id.qib6:   index = 13;  break;
            case R.id.tv1:   index = 0;  break;
            case R.id.tv2:   index = 1;  break;
            case R.id.tv3:   index = 2;  break;
            case R.id.tv4:   index = 3;  break;
            case R.id.tv5:   index = 4;  break;
            case R.id.tv6:   index = 5;  break;
            case R.id.tv7:   index = 6;  break;
            case R.id.tv8:   index = 7;  break;
        }
        // An id outside the list leaves index at -1, and returning here keeps the previous
        // selectedIndex and shows no ad.
        if (index==-1){
            return;
        }
        // The choice is stored before showAd is called, because openSelectedItem, not onClick,
        // uses it to pick the screen.
        selectedIndex = index;
        showAd();
    }
}
