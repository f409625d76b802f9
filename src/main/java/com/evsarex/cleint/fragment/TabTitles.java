/*
 * Maps the checked id of one of the five tab radio buttons, rb_1 to rb_5, to its fixed title. Any
 * other id returns the empty string set before the switch.
 */
package com.evsarex.cleint.fragment;

import com.evsarex.cleint.R;

public class TabTitles {
    public static String getTabTitle(int checkedId) {
        String title = "";
        switch (checkedId) {
            case R.id.rb_1:
                title = "乐换新";
                break;
            case R.id.rb_2:
                title = "售后维修";
                break;
            case R.id.rb_3:
                title = "乐换顾问";
                break;
            case R.id.rb_4:
                title = "购物车";
                break;
            case R.id.rb_5:
                title = "我的";
                break;
        }
        return title;
    }
}
