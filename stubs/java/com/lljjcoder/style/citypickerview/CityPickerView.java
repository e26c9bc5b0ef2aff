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
    private CityConfig config;
    private OnCityItemClickListener listener;

    /**
     * Only keeps the context, and the region list is read on the first showCityPicker;
     * citypickerview's init parses its bundled region data there and then.
     */
    public void init(Context context) {
        this.context = context;
    }

    /** After a "#" comment line, lines "省" start a province; lines " 市:区,区" (leading space) add a city to it. */
    private static List<ProvinceBean> load(Context context) {
        List<ProvinceBean> list = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(ASSET), "UTF-8"))) {
            in.readLine();
            String line;
            while ((line = in.readLine()) != null) {
                if (!line.startsWith(" ")) {
                    list.add(new ProvinceBean(line));
                    continue;
                }
                String[] parts = line.substring(1).split(":");
                CityBean city = new CityBean(parts[0]);
                for (String district : parts[1].split(",")) {
                    city.getDistrictList().add(new DistrictBean(district));
                }
                list.get(list.size() - 1).getCityList().add(city);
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
        new Picker(context).show();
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

    /**
     * The three wheels sit in an Android-PickerView dialog, whereas citypickerview shows its own
     * wheels in a PopupWindow.
     */
    private class Picker extends BasePickerView {
        private final WheelView provinceWheel;
        private final WheelView cityWheel;
        private final WheelView districtWheel;

        Picker(Context context) {
            super(options(context));
            provinceWheel = addWheel();
            cityWheel = addWheel();
            districtWheel = addWheel();
            provinceWheel.setItems(regions);
            provinceWheel.setCurrentItem(indexOf(regions, config.getDefaultProvinceName()));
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
            return regions.get(provinceWheel.getCurrentItem());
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
            listener.onCancel();
        }

        @Override
        protected void returnData() {
            CityBean city = city();
            listener.onSelected(province(), city, city.getDistrictList().get(districtWheel.getCurrentItem()));
        }
    }
}
