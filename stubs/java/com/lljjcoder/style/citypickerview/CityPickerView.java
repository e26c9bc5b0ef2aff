// Stand-in for citypickerview's (com.lljjcoder) style.citypickerview.CityPickerView: province, city and
// district wheels over the region list in the asset china_region.txt, opened on the configured
// names; 确定 reports the picked beans, 取消 or closing reports onCancel.
package com.lljjcoder.style.citypickerview;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.BasePickerView;
import com.contrarywind.view.WheelView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CityPickerView {
    private static final String ASSET = "china_region.txt";
    private static List<ProvinceBean> regions;

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    /** Lines "省" start a province; lines " 市:区,区" (leading space) add a city to it. */
    private static List<ProvinceBean> load(Context context) {
        List<ProvinceBean> list = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(ASSET), "UTF-8"))) {
            String line;
            while ((line = in.readLine()) != null) {
                String text = line.trim();
                if (text.isEmpty() || text.startsWith("#")) {
                    continue;
                }
                if (line.charAt(0) != ' ') {
                    list.add(new ProvinceBean(text));
                } else if (!list.isEmpty()) {
                    String[] parts = text.split(":", 2);
                    CityBean city = new CityBean(parts[0]);
                    if (parts.length > 1) {
                        for (String district : parts[1].split(",")) {
                            city.getDistrictList().add(new DistrictBean(district));
                        }
                    }
                    list.get(list.size() - 1).getCityList().add(city);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("region list " + ASSET + " unreadable", e);
        }
        return list;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        if (regions == null) {
            regions = load(context);
        }
        List<ProvinceBean> provinces = new ArrayList<>();
        for (ProvinceBean p : regions) {
            String name = p.getName();
            if (config.isShowGAT() || !(name.startsWith("香港") || name.startsWith("澳门") || name.startsWith("台湾"))) {
                provinces.add(p);
            }
        }
        new Picker(context, provinces).show();
    }

    private static <T> int indexOf(List<T> items, String name) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).toString().equals(name)) {
                return i;
            }
        }
        return 0;
    }

    private static PickerOptions options(Context context) {
        PickerOptions options = new PickerOptions(context);
        options.title = "选择地区";
        return options;
    }

    private class Picker extends BasePickerView {
        private final List<ProvinceBean> provinces;
        private final WheelView provinceWheel;
        private final WheelView cityWheel;
        private final WheelView districtWheel;

        Picker(Context context, List<ProvinceBean> provinces) {
            super(options(context));
            this.provinces = provinces;
            provinceWheel = addWheel();
            cityWheel = addWheel();
            districtWheel = addWheel();
            provinceWheel.setCyclic(config.isProvinceCyclic());
            cityWheel.setCyclic(config.isCityCyclic());
            districtWheel.setCyclic(config.isDistrictCyclic());
            provinceWheel.setItems(provinces);
            provinceWheel.setCurrentItem(indexOf(provinces, config.getDefaultProvinceName()));
            showCities(config.getDefaultCityName(), config.getDefaultDistrict());
            provinceWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    showCities(null, null);
                }
            });
            cityWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    showDistricts(null);
                }
            });
            mPickerOptions.cancelListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelled();
                }
            };
            getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancelled();
                }
            });
        }

        private ProvinceBean province() {
            return provinces.get(provinceWheel.getCurrentItem());
        }

        private CityBean city() {
            return province().getCityList().get(cityWheel.getCurrentItem());
        }

        private void showCities(String cityName, String districtName) {
            List<CityBean> cities = province().getCityList();
            cityWheel.setItems(cities);
            cityWheel.setCurrentItem(indexOf(cities, cityName));
            showDistricts(districtName);
        }

        private void showDistricts(String districtName) {
            List<DistrictBean> districts = city().getDistrictList();
            districtWheel.setItems(districts);
            districtWheel.setCurrentItem(indexOf(districts, districtName));
        }

        private void cancelled() {
            if (listener != null) {
                listener.onCancel();
            }
        }

        @Override
        public void returnData() {
            if (listener != null) {
                CityBean city = city();
                listener.onSelected(province(), city, city.getDistrictList().get(districtWheel.getCurrentItem()));
            }
        }
    }
}
