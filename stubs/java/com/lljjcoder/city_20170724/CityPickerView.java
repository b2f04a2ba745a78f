// Stand-in for the city picker (com.lljjcoder.city_20170724), which no registry here serves: a dialog of
// three wheels (province, city, district) over a small region list kept here. 确定 reports the three
// shown, 取消 (or leaving the dialog) reports onCancel.
package com.lljjcoder.city_20170724;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;

public class CityPickerView {
    private static final String[] PROVINCES = {"北京市", "江苏省", "浙江省", "广东省"};
    private static final String[][] CITIES = {
            {"北京市"},
            {"南京市", "常州市", "苏州市"},
            {"杭州市", "宁波市"},
            {"广州市", "深圳市"}};
    private static final String[][][] DISTRICTS = {
            {{"东城区", "西城区", "朝阳区"}},
            {{"玄武区", "秦淮区", "鼓楼区"}, {"天宁区", "钟楼区", "新北区"}, {"姑苏区", "吴中区", "相城区"}},
            {{"上城区", "西湖区", "滨江区"}, {"海曙区", "江北区", "鄞州区"}},
            {{"越秀区", "天河区", "海珠区"}, {"福田区", "罗湖区", "南山区"}}};

    private final Builder builder;
    private OnCityItemClickListener listener;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker districtWheel;

    private CityPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        Context context = builder.context;
        provinceWheel = wheel(context);
        cityWheel = wheel(context);
        districtWheel = wheel(context);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.addView(provinceWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(cityWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(districtWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        // A province, city or district not in this short list starts its wheel at the first entry,
        // so a place the library would show, such as one outside these four provinces, opens here
        // on 北京市 and its first city and district.
        int province = indexOf(PROVINCES, builder.province);
        fill(provinceWheel, PROVINCES, province, builder.provinceCyclic);
        int city = indexOf(CITIES[province], builder.city);
        fill(cityWheel, CITIES[province], city, builder.cityCyclic);
        String[] districts = DISTRICTS[province][city];
        fill(districtWheel, districts, indexOf(districts, builder.district), builder.districtCyclic);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(cityWheel, CITIES[newVal], 0, builder.cityCyclic);
                fill(districtWheel, DISTRICTS[newVal][0], 0, builder.districtCyclic);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(districtWheel, DISTRICTS[provinceWheel.getValue()][newVal], 0, builder.districtCyclic);
            }
        });

        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setGravity(Gravity.CENTER);
        // textSize sizes only the title here; in the library it sizes the wheels' text, which
        // keeps the system size in this stub.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        if (!TextUtils.isEmpty(builder.titleBackgroundColor)) {
            title.setBackgroundColor(Color.parseColor(builder.titleBackgroundColor));
        }
        if (!TextUtils.isEmpty(builder.titleTextColor)) {
            title.setTextColor(Color.parseColor(builder.titleTextColor));
        }

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setView(wheels)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            int p = provinceWheel.getValue();
                            int c = Math.min(cityWheel.getValue(), CITIES[p].length - 1);
                            int d = Math.min(districtWheel.getValue(), DISTRICTS[p][c].length - 1);
                            listener.onSelected(new ProvinceBean(PROVINCES[p]), new CityBean(CITIES[p][c]),
                                    new DistrictBean(DISTRICTS[p][c][d]));
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .create();
        dialog.show();
        if (!TextUtils.isEmpty(builder.confirmTextColor)) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(builder.confirmTextColor));
        }
        if (!TextUtils.isEmpty(builder.cancelTextColor)) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(builder.cancelTextColor));
        }
    }

    private static NumberPicker wheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private static void fill(NumberPicker picker, String[] values, int index, boolean cyclic) {
        // Cleared first: shown values shorter than the old range would be read past their end.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(index);
        picker.setWrapSelectorWheel(cyclic);
    }

    private static int indexOf(String[] values, String value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) {
                return i;
            }
        }
        return 0;
    }

    public interface OnCityItemClickListener {
        void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private String title;
        private String titleBackgroundColor;
        private String titleTextColor;
        private String confirmTextColor;
        private String cancelTextColor;
        private String province;
        private String city;
        private String district;
        private boolean provinceCyclic;
        private boolean cityCyclic;
        private boolean districtCyclic;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * Ignored: the dialog dims behind itself as every dialog does.
         */
        public Builder backgroundPop(int color) {
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder titleTextColor(String color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        /**
         * Ignored: the wheels keep the system's text colour.
         */
        public Builder textColor(int color) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        /**
         * Ignored, like itemPadding: the wheels keep the system's look.
         */
        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        /**
         * Ignored: the caller always asks for the district too.
         */
        public Builder onlyShowProvinceAndCity(boolean only) {
            return this;
        }

        public CityPickerView build() {
            return new CityPickerView(this);
        }
    }
}
