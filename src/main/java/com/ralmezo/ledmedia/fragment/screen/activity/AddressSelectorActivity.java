/*
 * Lets the user pick a country, province, city and district for a BxWeather passed in the
 * launching Intent, then saves the choice and refreshes that item's weather. data() checks whether
 * the application-wide option lists held by MyApp are already filled; if not, it posts message 1
 * to mHandler, which starts one worker thread running initJsonData to parse country.json into
 * those lists and then post message 2 back. parseData also posts message 3 when the JSON cannot be
 * read. Once the lists exist, the preselected indexes are found and showPickerView embeds the
 * picker in fragmen_address, whose listeners keep the country, province, city, district and cityId
 * fields current. Confirming writes those fields into the BxWeather, stores it, requests weather
 * data and posts a sticky WeatherCityChangeEvent.
 */
package com.ralmezo.ledmedia.fragment.screen.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.base.MyBaseActivity;
import com.ralmezo.ledmedia.fragment.equipment.db.BxWeatherDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxWeather;
import com.ralmezo.ledmedia.fragment.equipment.entity.CountryEntity;
import com.ralmezo.ledmedia.fragment.screen.event.WeatherCityChangeEvent;
import com.ralmezo.ledmedia.utils.GetJsonDataUtil;
import com.ralmezo.ledmedia.utils.WeatherHttpUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class AddressSelectorActivity extends MyBaseActivity {

    @BindView(R.id.tv_app_title_left)
    TextView tv_app_title_left;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.tv_app_title_right)
    TextView tv_app_title_right;
    @BindView(R.id.fragmen_address)
    FrameLayout fragmen_address;
    @BindView(R.id.liv_readback_screen_reference_popup_window)
    AVLoadingIndicatorView liv_readback_screen_reference_popup_window;

    /**
     * The item being edited; it must arrive in the "BxWeather" extra, because its getCountry() is
     * called without a null check while computing indexes.
     */
    private BxWeather bxWeather;
    /**
     * Current picker selection. These stay null until a picker listener runs, and showPickerView
     * fills them as soon as the picker is shown, so a null country on confirm means no picker has
     * appeared yet.
     */
    private String country;
    private String province;
    private String city;
    private String district;
    private String cityId;

    /**
     * Wheel positions passed to setSelectOptions. Any level whose saved name is not found keeps 0,
     * so the picker opens on the first entry at that level.
     */
    private int countryIndex = 0;
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int districtIndex = 0;

    /**
     * Window features have to be requested before any content is set, which is why the title bar
     * is removed and fullscreen is set in this layout hook.
     */
    @Override
    protected int getContentView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_address_selector;
    }

    /**
     * The left title text acts as cancel and the right one as confirm; both are routed to click().
     */
    @Override
    protected void init() {
        tv_app_title_left.setVisibility(View.VISIBLE);
        tv_app_title_left.setText(getResources().getString(R.string.cancel));
        tv_app_title_title.setText(getResources().getString(R.string.weather_city));
        tv_app_title_right.setText(getResources().getString(R.string.new_screen_activity_screen_determine));
    }

    @Override
    protected void data() {
        Intent intent = getIntent();
        bxWeather = (BxWeather) intent.getSerializableExtra("BxWeather");
        //Get parsed data
        if (MyApp.getApp().getOptions1Items().size() == 0) {
            //If it is empty, parse it first; otherwise it has been parsed before and there is no need to parse again.
            mHandler.sendEmptyMessage(1);
        } else {
            // The lists were parsed on an earlier visit and live in MyApp, so only the starting
            // positions need to be found before showing the picker.
            intIndex();
            showPickerView();
        }
    }

    /**
     * Walks the cached option tree to find the positions of the saved country, province, city and
     * area. Each level is searched only inside the matching parent, and a later equal name
     * overwrites an earlier index. Example: a saved country at a=3 whose province sits at b=1
     * gives countryIndex 3 and provinceIndex 1, and cities are then searched only under that
     * province.
     */
    private void intIndex() {
        for (int a = 0; a < MyApp.getApp().getOptions1Items().size(); a++) {
            String countryText;
            // When the saved country equals the localized R.string.china text, the Chinese country
            // names are compared; otherwise the English names are.
            if (bxWeather.getCountry().equals(mContext.getResources().getString(R.string.china))) {
                countryText = MyApp.getApp().getOptions1Items().get(a).getCountry_cn();
            } else {
                countryText = MyApp.getApp().getOptions1Items().get(a).getCountry_en();
            }
            if (countryText.equals(bxWeather.getCountry())) {
                countryIndex = a;
                for (int b = 0; b < MyApp.getApp().getOptions1Items().get(a).getProvinceList().size(); b++) {
                    if (MyApp.getApp().getOptions1Items().get(a).getProvinceList().get(b).getProvince().equals(bxWeather.getProvince())) {
                        provinceIndex = b;
                        for (int c = 0; c < MyApp.getApp().getOptions1Items().get(a).getProvinceList().get(b).getCityList().size(); c++) {
                            if (MyApp.getApp().getOptions1Items().get(a).getProvinceList().get(b).getCityList().get(c).getCity().equals(bxWeather.getCity())) {
                                cityIndex = c;
                                for (int d = 0; d < MyApp.getApp().getOptions1Items().get(a).getProvinceList().get(b).getCityList().get(c).getDistrictList().size(); d++) {
                                    if (MyApp.getApp().getOptions1Items().get(a).getProvinceList().get(b).getCityList().get(c).getDistrictList().get(d).getDistrict().equals(bxWeather.getArea())) {
                                        districtIndex = d;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancel closes without saving anything. Confirm does nothing if no selection was ever
     * reported. Otherwise it copies the selection into bxWeather, stores it, and then starts the
     * network requests, so they work with the updated entity.
     */
    @Override
    @OnClick({R.id.tv_app_title_left, R.id.tv_app_title_right})
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.tv_app_title_left://Cancel
                finish();
                break;
            case R.id.tv_app_title_right://Sure
                if (country == null) {
                    break;
                }
                bxWeather.setCountry(country);
                bxWeather.setProvince(province);
                bxWeather.setCity(city);
                bxWeather.setArea(district);
                bxWeather.setAddress(bxWeather.getAddress());
                bxWeather.setCityId(cityId);
                // The fixed text shown for the weather item is set to the chosen district name.
                bxWeather.setFixedText(bxWeather.getArea());
                BxWeatherDB.getInstance(mContext).updateEntity(bxWeather);
                WeatherHttpUtils.getWeatherState(bxWeather, mContext);
                // Air quality is requested only when the country is the localized China name;
                // weather state is requested for every country.
                if (bxWeather.getCountry().equals(mContext.getResources().getString(R.string.china))) {
                    WeatherHttpUtils.getAirQuality(bxWeather, mContext);
                }
                // Posted as sticky so that a subscriber registering after this activity finishes
                // still receives the new city.
                EventBus.getDefault().postSticky(new WeatherCityChangeEvent(bxWeather));
                finish();
                break;
        }
    }

    /**
     * Builds a four-level linked picker over the MyApp lists and shows it inside fragmen_address
     * instead of over the whole window. Both listeners compute the same five values, and each
     * nested ternary returns "" when the list it is about to index is empty. Example: a country
     * with no provinces has empty province and city lists at its index, so province, city,
     * district and cityId all come out as "".
     */
    private void showPickerView() {// Popup Selector
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Called with the four wheel positions when the picker reports a final selection.
            // cityId is taken from cityIdList, which has the same shape as the district lists, so
            // the same four indexes reach the area id of the chosen district.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3,int options4, View v) {
                //country, province, city, district
                //返回的分别是四个级别的选中位置
                country = MyApp.getApp().options1Items.size() > 0 ? MyApp.getApp().options1Items.get(options1).getPickerText() : "";
                province = MyApp.getApp().options2Items.size() > 0 ? MyApp.getApp().options2Items.get(options1).size() > 0 ? MyApp.getApp().options2Items.get(options1).get(option2) : "" : "";
                city = MyApp.getApp().options2Items.size() > 0 ? MyApp.getApp().options3Items.get(options1).size() > 0 ? MyApp.getApp().options3Items.get(options1).get(option2).size() > 0 ? MyApp.getApp().options3Items.get(options1).get(option2).get(options3) : "" : "" : "";
                district = MyApp.getApp().options2Items.size() > 0 ? MyApp.getApp().options3Items.get(options1).size() > 0 ? MyApp.getApp().options3Items.get(options1).get(option2).size() > 0 ? MyApp.getApp().options4Items.get(options1).get(option2).get(options3).size() > 0 ? MyApp.getApp().options4Items.get(options1).get(option2).get(options3).get(options4) : "" : "" : "" : "";
                cityId = MyApp.getApp().options2Items.size() > 0 ? MyApp.getApp().options3Items.get(options1).size() > 0 ? MyApp.getApp().options3Items.get(options1).get(option2).size() > 0 ? MyApp.getApp().cityIdList.get(options1).get(option2).get(options3).size() > 0 ? MyApp.getApp().cityIdList.get(options1).get(option2).get(options3).get(options4) : "" : "" : "" : "";
            }
        })
                .setTextColorCenter(Color.BLACK)//Set the color of text in the middle of the selector
                .setContentTextSize(15)//Font size
                .setItemVisibleCount(16)//Number of items displayed
                .setOutSideCancelable(false)//Whether to cancel when touching the outside
                .setSelectOptions(countryIndex, provinceIndex, cityIndex, districtIndex)//Setting default selections
                .setLayoutRes(R.layout.pickerview_address_item, new CustomListener() {//layout，Custom layout file
                    @Override
                    public void customLayout(View v) {
                    }
                })
                .setDecorView(fragmen_address)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    // Runs on every wheel change, so the fields always match what is on screen and
                    // the title bar confirm can use them without a separate submit step.
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3,int options4) {
                        country = MyApp.getApp().options1Items.size() > 0 ? MyApp.getApp().options1Items.get(options1).getPickerText() : "";
                        province = MyApp.getApp().options2Items.size() > 0 ? MyApp.getApp().options2Items.get(options1).size() > 0 ? MyApp.getApp().options2Items.get(options1).get(option2) : "" : "";
                        city = MyApp.getApp().options2Items.size() > 0 ? MyApp.getApp().options3Items.get(options1).size() > 0 ? MyApp.getApp().options3Items.get(options1).get(option2).size() > 0 ? MyApp.getApp().options3Items.get(options1).get(option2).get(options3) : "" : "" : "";
                        district = MyApp.getApp().options2Items.size() > 0 ? MyApp.getApp().options3Items.get(options1).size() > 0 ? MyApp.getApp().options3Items.get(options1).get(option2).size() > 0 ? MyApp.getApp().options4Items.get(options1).get(option2).get(options3).size() > 0 ? MyApp.getApp().options4Items.get(options1).get(option2).get(options3).get(options4) : "" : "" : "" : "";
                        cityId = MyApp.getApp().options2Items.size() > 0 ? MyApp.getApp().options3Items.get(options1).size() > 0 ? MyApp.getApp().options3Items.get(options1).get(option2).size() > 0 ? MyApp.getApp().cityIdList.get(options1).get(option2).get(options3).size() > 0 ? MyApp.getApp().cityIdList.get(options1).get(option2).get(options3).get(options4) : "" : "" : "" : "";
                    }
                })
                .build();

        // The four lists are parallel: options2Items[a] holds province names, options3Items[a][b]
        // city names, and options4Items[a][b][c] district names, all for the country at
        // options1Items[a].
        pvOptions.setPicker(MyApp.getApp().options1Items, MyApp.getApp().options2Items, MyApp.getApp().options3Items,MyApp.getApp().options4Items);//Four-level linkage
        pvOptions.show(false);
        //Fill the selected fields with the initial selection
        pvOptions.returnData();
    }

    /**
     * Runs on the worker thread. It reads country.json, stores the parsed countries in MyApp, and
     * appends one entry per country to each nested MyApp list, working out the preselected indexes
     * in the same pass. The appends assume those lists start empty, which data() ensures by
     * parsing only while options1Items is empty.
     */
    private void initJsonData(Context context) {//解析数据
        //获取json文件数据
        String JsonData = new GetJsonDataUtil().getJson(context, "country.json");
        ArrayList<CountryEntity> jsonBean = parseData(JsonData);//Parse data into an array of entity classes
        // Assigned before the nested lists are built, so a successful parse makes options1Items
        // non-empty and later visits skip parsing.
        MyApp.getApp().options1Items = jsonBean;
        if (jsonBean != null) {
            if (jsonBean.size() > 0) {
                //Traversal Country
                for (int a = 0; a < jsonBean.size(); a++) {
                    String countryText;
                    if (bxWeather.getCountry().equals(mContext.getResources().getString(R.string.china))) {
                        countryText = jsonBean.get(a).getCountry_cn();
                    } else {
                        countryText = jsonBean.get(a).getCountry_en();
                    }
                    // As in intIndex, the name compared is Chinese or English depending on whether
                    // the saved country is the localized China text.
                    if (countryText.equals(bxWeather.getCountry())) {
                        countryIndex = a;
                    }

                    ArrayList<String> provinceList = new ArrayList<>();
                    ArrayList<ArrayList<String>> cityList = new ArrayList<>();
                    ArrayList<ArrayList<ArrayList<String>>> districtList = new ArrayList<>();
                    ArrayList<ArrayList<ArrayList<String>>> cityIdList = new ArrayList<>();
                    // A country with a null or empty province list still gets empty lists appended
                    // below, which keeps every index aligned with options1Items.
                    if (jsonBean.get(a).getProvinceList() != null) {
                        if (jsonBean.get(a).getProvinceList().size() > 0) {
                            //Traversal province
                            for (int b = 0; b < jsonBean.get(a).getProvinceList().size(); b++) {
                                // Each deeper index is recorded only when all of its parents also
                                // match the saved item, so a district with the same name in
                                // another city does not move districtIndex.
                                if (countryText.equals(bxWeather.getCountry()) && jsonBean.get(a).getProvinceList().get(b).getProvince().equals(bxWeather.getProvince())) {
                                    provinceIndex = b;
                                }

                                ArrayList<ArrayList<String>> districtCity = new ArrayList<>();
                                ArrayList<ArrayList<String>> districtCityId = new ArrayList<>();
                                String p = jsonBean.get(a).getProvinceList().get(b).getProvince();
                                // An empty province name is shown as "None". The index match above
                                // uses the raw name, and confirming such a row stores "None" as
                                // the province.
                                if (p.equals("")) {
                                    p = "None";
                                }
                                provinceList.add(p);
                                //添加City and district data
                                ArrayList<String> cityListNext = new ArrayList<>();
                                for (int c = 0; c < jsonBean.get(a).getProvinceList().get(b).getCityList().size(); c++) {//Traversal City
                                    if (countryText.equals(bxWeather.getCountry()) && jsonBean.get(a).getProvinceList().get(b).getProvince().equals(bxWeather.getProvince()) && jsonBean.get(a).getProvinceList().get(b).getCityList().get(c).getCity().equals(bxWeather.getCity())) {
                                        cityIndex = c;
                                    }
                                    cityListNext.add(jsonBean.get(a).getProvinceList().get(b).getCityList().get(c).getCity());

                                    ArrayList<String> districtNext = new ArrayList<String>();
                                    ArrayList<String> cityIdNext = new ArrayList<String>();
                                    for (int d = 0; d < jsonBean.get(a).getProvinceList().get(b).getCityList().get(c).getDistrictList().size(); d++) {
                                        if (countryText.equals(bxWeather.getCountry()) && jsonBean.get(a).getProvinceList().get(b).getProvince().equals(bxWeather.getProvince()) && jsonBean.get(a).getProvinceList().get(b).getCityList().get(c).getCity().equals(bxWeather.getCity()) && jsonBean.get(a).getProvinceList().get(b).getCityList().get(c).getDistrictList().get(d).getDistrict().equals(bxWeather.getArea())) {
                                            districtIndex = d;
                                        }
                                        districtNext.add(jsonBean.get(a).getProvinceList().get(b).getCityList().get(c).getDistrictList().get(d).getDistrict());
                                        // Area ids are added at the same position d as the
                                        // district names, which is what lets the picker listeners
                                        // look up cityId with the district index.
                                        cityIdNext.add(jsonBean.get(a).getProvinceList().get(b).getCityList().get(c).getDistrictList().get(d).getAreaid());
                                    }
                                    districtCity.add(districtNext);
                                    districtCityId.add(cityIdNext);
                                }
                                cityList.add(cityListNext);
                                districtList.add(districtCity);
                                cityIdList.add(districtCityId);
                            }
                        }
                    }
                    MyApp.getApp().options2Items.add(provinceList);
                    MyApp.getApp().options3Items.add(cityList);
                    MyApp.getApp().options4Items.add(districtList);
                    MyApp.getApp().cityIdList.add(cityIdList);
                }
            }
        }
        // Sent from the worker thread to the main-thread handler, which hides the loading
        // indicator and builds the picker.
        mHandler.sendEmptyMessage(2);

    }

    /**
     * Treats the text as a JSON array and converts each element into a CountryEntity with Gson. On
     * any exception it prints the trace, posts message 3, and returns the entities parsed before
     * the failure, possibly none.
     */
    public ArrayList<CountryEntity> parseData(String result) {//Parse data
        ArrayList<CountryEntity> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CountryEntity entity = gson.fromJson(data.optJSONObject(i).toString(), CountryEntity.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(3);
        }
        return detail;
    }

    /**
     * Non-null once parsing has started, so a repeated message 1 does not start a second worker.
     */
    private Thread thread;

    /**
     * Set in onDestroy so that messages arriving after destruction, such as message 2 from a
     * worker that is still running, do not touch views or show the picker.
     */
    private boolean destroyed;

    /**
     * Created on the main thread, so its messages are handled there: 1 starts the parse, 2 shows
     * the picker after parsing, and 3 reports a parse error.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (destroyed) {
                return;
            }
            switch (msg.what) {
                case 1:
                    if (thread == null) {//Only start parsing once
                        Toast.makeText(AddressSelectorActivity.this, "Begin Parse", Toast.LENGTH_SHORT).show();
                        liv_readback_screen_reference_popup_window.setVisibility(View.VISIBLE);
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData(AddressSelectorActivity.this);
                            }
                        });
                        thread.start();
                    }
                    break;
                case 2:
                    liv_readback_screen_reference_popup_window.setVisibility(View.GONE);
                    Toast.makeText(AddressSelectorActivity.this, "Parse Succeed", Toast.LENGTH_SHORT).show();
                    showPickerView();
                    break;
                case 3:
                    liv_readback_screen_reference_popup_window.setVisibility(View.GONE);
                    Toast.makeText(AddressSelectorActivity.this, "Parse Failed", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Removing the callbacks clears only the messages already queued. A worker that is still
     * running can post message 2 later, which is why handleMessage also checks destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
