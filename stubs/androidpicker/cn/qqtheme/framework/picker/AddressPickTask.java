/* Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), not served: the app's copy of the demo's
   AddressPickTask. execute() reads the province/city/county tree — the JSON given to setNewJson, else the
   asset "city.json" ([{areaId, areaName, cities:[{..., counties:[...]}]}]) — and shows it in a
   LinkagePicker with the named province/city/county selected; submit hands the chosen entities to the
   callback (null city/county when that level is empty or hidden). No data: onAddressInitFailed(). */
package cn.qqtheme.framework.picker;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

public class AddressPickTask {
    private final Activity activity;
    private boolean hideProvince;
    private boolean hideCounty;
    private String newJson;
    private Callback callback;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setNewJson(String json) {
        newJson = json;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Arguments: the names to select first — province, city, county. */
    public void execute(String... names) {
        // This stub reads and parses the tree synchronously on the calling thread. The
        // AndroidPicker demo's AddressPickTask is an AsyncTask that loads the data in the
        // background before it shows the picker.
        final List<Province> provinces;
        try {
            provinces = parse(newJson != null ? newJson : readAsset("city.json"));
        } catch (IOException | JSONException e) {
            if (callback != null) {
                callback.onAddressInitFailed();
            }
            return;
        }
        if (provinces.isEmpty()) {
            if (callback != null) {
                callback.onAddressInitFailed();
            }
            return;
        }
        LinkagePicker picker = new LinkagePicker(activity, new LinkagePicker.DataProvider() {
            @Override
            public boolean isOnlyTwo() {
                return hideCounty;
            }

            @Override
            public List<String> provideFirstData() {
                return names(provinces);
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                return names(provinces.get(firstIndex).getCities());
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                return names(provinces.get(firstIndex).getCities().get(secondIndex).getCounties());
            }
        }) {
            @Override
            void onPicked(int firstIndex, int secondIndex, int thirdIndex) {
                Province province = provinces.get(firstIndex);
                City city = secondIndex < 0 ? null : province.getCities().get(secondIndex);
                County county = city == null || thirdIndex < 0 ? null : city.getCounties().get(thirdIndex);
                if (callback != null) {
                    callback.onAddressPicked(province, city, county);
                }
            }
        };
        picker.hideFirst = hideProvince;
        int p = Math.max(0, indexOf(provinces, names, 0));
        List<City> cities = provinces.get(p).getCities();
        int c = Math.max(0, indexOf(cities, names, 1));
        picker.selected[0] = p;
        picker.selected[1] = c;
        picker.selected[2] = cities.isEmpty() ? 0 : Math.max(0, indexOf(cities.get(c).getCounties(), names, 2));
        picker.show();
    }

    private static int indexOf(List<? extends Area> areas, String[] names, int level) {
        if (names == null || names.length <= level) {
            return -1;
        }
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getAreaName().equals(names[level])) {
                return i;
            }
        }
        return -1;
    }

    private static List<String> names(List<? extends Area> areas) {
        List<String> list = new ArrayList<>();
        for (Area area : areas) {
            list.add(area.getAreaName());
        }
        return list;
    }

    private String readAsset(String name) throws IOException {
        try (InputStream in = activity.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static List<Province> parse(String json) throws JSONException {
        List<Province> provinces = new ArrayList<>();
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            JSONObject p = array.getJSONObject(i);
            Province province = new Province(p.optString("areaId"), p.optString("areaName"));
            List<City> cities = new ArrayList<>();
            JSONArray cityArray = p.optJSONArray("cities");
            for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                JSONObject c = cityArray.getJSONObject(j);
                City city = new City(c.optString("areaId"), c.optString("areaName"));
                List<County> counties = new ArrayList<>();
                JSONArray countyArray = c.optJSONArray("counties");
                for (int k = 0; countyArray != null && k < countyArray.length(); k++) {
                    JSONObject t = countyArray.getJSONObject(k);
                    counties.add(new County(t.optString("areaId"), t.optString("areaName")));
                }
                city.setCounties(counties);
                cities.add(city);
            }
            province.setCities(cities);
            provinces.add(province);
        }
        return provinces;
    }

    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }
}
