/*
 * Hosts five tab fragments under a bottom RadioGroup and opens a web page when the presenter
 * reports an address. onCreate builds the tabs, which at once shows the news tab, then creates an
 * MvpPresenter with this activity as its view and asks it for a config text that comes back
 * through showData. Each fragment is created on its first selection and is afterwards only hidden
 * and shown, so it keeps its state. current tracks the visible one. onDestroy detaches and drops
 * the presenter.
 */
package com.lorronex.quanqiuqihuokaihu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.lorronex.quanqiuqihuokaihu.R;
import com.lorronex.quanqiuqihuokaihu.ui.fragment.LiveFragment;
import com.lorronex.quanqiuqihuokaihu.ui.fragment.MyFragment;
import com.lorronex.quanqiuqihuokaihu.ui.fragment.NewsFragment;
import com.lorronex.quanqiuqihuokaihu.ui.fragment.ShiBoFragment;
import com.lorronex.quanqiuqihuokaihu.ui.fragment.StockFragment;
import com.lorronex.quanqiuqihuokaihu.ui.web.MvpPresenter;
import com.lorronex.quanqiuqihuokaihu.ui.web.MvpView;
import com.lorronex.quanqiuqihuokaihu.utils.StatusBarUtils;

/**
 * 主页面：底部五个标签，每次只显示一个 Fragment
 */
public class MainActivity extends BaseActivity implements MvpView {

    /**
     * Created in onCreate and set back to null in onDestroy.
     */
    private MvpPresenter mvpPresenter;
    /**
     * Index i holds the fragment of tab i once it has been added; it is then only shown or hidden.
     */
    private Fragment[] fragments = new Fragment[5];
    /**
     * The fragment now visible; null until the first tab is chosen, so the first transaction hides
     * nothing.
     */
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StatusBarUtils.setStatusBarColor(this);
        initView();
        mvpPresenter = new MvpPresenter(this);
        mvpPresenter.requestUrl();
    }

    private void initView() {
        RadioGroup main_rg_tab = findViewById(R.id.main_rg_tab);
        main_rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id not listed here leaves the visible fragment unchanged.
                switch (checkedId) {
                    case R.id.main_rb_news://资讯
                        showFragment(0);
                        break;
                    case R.id.main_rb_stock://行情
                        showFragment(1);
                        break;
                    case R.id.main_rb_live://讲堂
                        showFragment(2);
                        break;
                    case R.id.main_rb_shibo://视播
                        showFragment(3);
                        break;
                    case R.id.main_rb_my://我的
                        showFragment(4);
                        break;
                }
            }
        });
        // check fires the listener set above, so this adds the news fragment before onCreate
        // returns; it has to come after setOnCheckedChangeListener or no fragment would be shown
        // at start.
        main_rg_tab.check(R.id.main_rb_news);
    }

    /**
     * Hides the visible fragment and adds or shows the one for index in one transaction. Example:
     * news shown, stock tapped, so fragments[0] is hidden and a new StockFragment is added as
     * fragments[1]; tapping news again hides fragments[1] and shows fragments[0] without creating
     * it again. index must be 0 to 4 or the array access throws.
     */
    private void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (fragments[index] == null) {
            fragments[index] = newFragment(index);
            transaction.add(R.id.main_fl_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        current = fragments[index];
        // commit schedules the transaction, so the swap takes effect on a later pass of the main
        // thread.
        transaction.commit();
    }

    /**
     * Maps a tab index to a new fragment; 0 and any index not listed give a NewsFragment.
     */
    private Fragment newFragment(int index) {
        switch (index) {
            case 1:
                return new StockFragment();
            case 2:
                return new LiveFragment();
            case 3:
                return new ShiBoFragment();
            case 4:
                return new MyFragment();
            default:
                return new NewsFragment();
        }
    }

    /**
     * A config text that is a page address opens it; any other text is ignored.
     */
    @Override
    public void showData(String result) {
        String url = result == null ? "" : result.trim();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Intent intent = new Intent(this, WebDataActivity.class);
            // WebDataActivity reads the title and webUrl extras under exactly these keys.
            intent.putExtra("title", getString(R.string.app_name));
            intent.putExtra("webUrl", url);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // The check allows for onDestroy running when the presenter was never created or is
        // already cleared.
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
            mvpPresenter = null;
        }
        super.onDestroy();
    }
}
