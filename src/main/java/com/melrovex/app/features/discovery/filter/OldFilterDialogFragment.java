package com.melrovex.app.features.discovery.filter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrovex.app.R;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.CustomArrayList;
import com.melrovex.app.features.common.managers.AppiedFilterSort;
import com.melrovex.app.features.discovery.category.CategoryListActivityFashion;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryFeedCountParent;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryListParent;
import com.melrovex.app.features.discovery.filter.Adapter.CommonRecyclerAdapter;
import com.melrovex.app.features.discovery.filter.Adapter.FilterOptionAdapter;
import com.melrovex.app.features.discovery.filter.filtermodel.DataHelper;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterChild;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;
import com.melrovex.app.features.discovery.home.BaseDialogFragment;
import com.melrovex.app.features.discovery.search.SearchActivityNew;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.helper.customViews.RangeSeekBar;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.ToastUtils;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.quavoza.RecyclerViewFastScroller;
import com.quavoza.models.AlphabetItem;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Full-screen filter dialog. The list on the left holds the filter groups (FilterParent). The
 * right side shows either the selected group's options (FilterChild) or a price range panel. On
 * apply, the selections become a JSON object that is handed to the host activity through
 * CommonFilterClick.
 */
public class OldFilterDialogFragment extends BaseDialogFragment implements FilterDialogInterface, View.OnClickListener {

    private static final String TAG = "OldFilterDialogFragment";

    private ListView listViewFilterParent;
    private FilterOptionAdapter filterOptionAdapter;
    private List<FilterParent> filterParentObjectList;
    private CommonRecyclerAdapter commonFilterAdapter;
    private RecyclerView childRecyclerView;
    private RecyclerViewFastScroller fastScroller;
    private FilterDialogPresenter filterDialogPresenter;
    private RangeSeekBar seekBar;
    private ArrayList<String> categoryIdList;
    boolean isClearApplied = false, isPriceChanged = false;
    private String name;
    private AppCompatEditText editTextMinPrice, editTextMaxPrice, editSearchFilter;
    /**
     * Static, so it is shared by every instance and set only by newInstance. It is used for
     * resources, the child adapters and the host-type checks in savePriceChangedState, so it must
     * be set before the dialog is shown.
     */
    public static Context mContext;
    private CommonFilterClick commonFilterClick;
    private int parentPosition = 0;
    private ProximaNovaTextViewRegular textViewMinPrice, textViewMaxPrice, filterToolbarTitle;
    ProximaNovaTextViewBold productCounts;
    private LinearLayout linearLayout, linearLayoutFilterChild;
    /**
     * The price range currently in effect. The seek bar, both price fields, the Clear All button
     * and both JSON builders write it.
     */
    private int min, max;
    /**
     * True means only a product-count preview is wanted. getFilterObject then builds the JSON but
     * neither applies it nor dismisses the dialog.
     */
    boolean isCountApi = false;
    JSONObject finalJson = null;
    /**
     * Fixed bounds of the seek bar when the price panel is first set up. A range of
     * defaultMin..defaultMax is also what onFilterClick treats as "no price filter".
     */
    int defaultMin = 0;
    int defaultMax = 5000;
    boolean isPreviousFilterApplied = false;
    int filterMin, filterMax;
    String totalProducts;
    private int productCount = 0;
    int perPage;
    private List<AlphabetItem> alphabetItems;
    int categorySent;
    boolean isChildFilterClick = false;
    private boolean firstLoad;
    int pageId;
    private ArrayList<String> filterOptionList;
    String filterForOmniture = null, priceFilterForOmniture = null;
    private int appliedMin = 0, appliedMax = 0;

    /**
     * This is an instance method, so a caller needs an existing instance to get a new one. The
     * list must really be Serializable. If the cast or any put throws, the remaining keys and the
     * static context assignment are skipped, and the fragment gets a partial bundle.
     */
    public OldFilterDialogFragment newInstance(List<FilterParent> list, int min, int max, ArrayList<String> categoryList, boolean isFirstLoad, int productCount,
                                               int perPage, int pageId, int categorySent, boolean previousFilter, Context mContext) {
        OldFilterDialogFragment fragment = new OldFilterDialogFragment();
        Bundle bundle = new Bundle();
        try {
            bundle.putSerializable("ParentList", (Serializable) list);
            bundle.putStringArrayList(Constants.CATEGORYIDLIST, categoryList);
            bundle.putInt(Constants.MIN, min);
            bundle.putInt(Constants.MAX, max);
            bundle.putBoolean(Constants.FIRSTLOAD, isFirstLoad);
            bundle.putInt(Constants.PRODUCTCOUNT, productCount);
            bundle.putInt(Constants.PERPAGE, perPage);
            bundle.putInt(Constants.PAGEID, pageId);
            bundle.putBoolean(Constants.PREVIOUSFILTER, previousFilter);
            bundle.putInt("category", categorySent);
            OldFilterDialogFragment.mContext = mContext;

        } catch (Exception e) {
            //do nothing
        }
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the arguments are read, and it does not depend on them.
        filterDialogPresenter = new FilterDialogPresenter(getContext(), this);
        try {
            Bundle bundle = getArguments();
            // The cast is unchecked. If anything here throws, the later fields keep their defaults
            // (0, false, null), and initView then runs against a null filter list.
            filterParentObjectList = (List<FilterParent>) bundle.getSerializable("ParentList");
            categoryIdList = bundle.getStringArrayList(Constants.CATEGORYIDLIST);
            filterMin = bundle.getInt(Constants.MIN);
            filterMax = bundle.getInt(Constants.MAX);
            firstLoad = bundle.getBoolean(Constants.FIRSTLOAD);
            productCount = bundle.getInt(Constants.PRODUCTCOUNT);
            perPage = bundle.getInt(Constants.PERPAGE);
            pageId = bundle.getInt(Constants.PAGEID);
            categorySent = bundle.getInt("category");
            // This is the count shown until a count request returns a newer totalProducts.
            totalProducts = String.valueOf(productCount);
            isPreviousFilterApplied = bundle.getBoolean(Constants.PREVIOUSFILTER);
            for (FilterParent parent : filterParentObjectList) {
            }
        } catch (Exception e) {
            //do nothing
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {

        AppCompatButton mButtonApplyFilter = view.findViewById(R.id.mButtonApplyFilter);
        mButtonApplyFilter.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(getContext()).getDorvanexDefaultColor()));

        AppCompatButton mButtonClearAll = view.findViewById(R.id.mButtonClearAll);
        mButtonApplyFilter.setOnClickListener(this);
        mButtonClearAll.setOnClickListener(this);
        listViewFilterParent = view.findViewById(R.id.mListViewFilterParent);
        seekBar = view.findViewById(R.id.mSeekBar);
        editTextMinPrice = view.findViewById(R.id.mEditTextMinPrice);
        editTextMaxPrice = view.findViewById(R.id.mEditTextMaxPrice);
        filterToolbarTitle = view.findViewById(R.id.single_toolbar_tiltle_textview);
        productCounts = view.findViewById(R.id.filter_product_view);
        AppCompatImageView crossImageView = view.findViewById(R.id.mCrossEditAddressImageView);
        crossImageView.setOnClickListener(this);
        linearLayout = view.findViewById(R.id.mPrice_main_layout);
        editSearchFilter = view.findViewById(R.id.mEditSearchFilter);
        childRecyclerView = view.findViewById(R.id.mchildRecyclerView);
        fastScroller = view.findViewById(R.id.fast_scroller);
        linearLayoutFilterChild = view.findViewById(R.id.mLinearLayoutFilterChild);
        textViewMaxPrice = view.findViewById(R.id.mTextViewMaxPrice);
        textViewMinPrice = view.findViewById(R.id.mTextViewMinPrice);
        filterOptionList = new ArrayList<>();

        // The seeded range is copied into min and max before loadInitialContent. If the first
        // group is Price, setContainer reads them and calls setChangeListener.
        filterDialogPresenter.getListViewAdapters(getContext(), filterParentObjectList);

        min = filterMin;
        max = filterMax;
        // This has to come before setChangeListener below, because setChangeListener's
        // restored-price branch uses filterOptionAdapter.
        loadInitialContent(filterParentObjectList);

        listViewFilterParent.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                FilterParent item = (FilterParent) listViewFilterParent.getItemAtPosition(position);
                setContainer(item.name, filterParentObjectList, position);
                parentPosition = position;

                filterOptionAdapter.setSelectionParent(parentPosition);

                // The price badge on the left list stays lit after any group click once a price
                // was applied earlier or changed in this dialog.
                if (isPreviousFilterApplied || isPriceChanged) {
                    filterOptionAdapter.setPriceSelected(true);
                } else {
                    filterOptionAdapter.setPriceSelected(false);
                }
            }
        });

        // setChangeListener also runs from setContainer whenever Price is opened. The focus
        // listeners are replaced each time, but addTextChangedListener adds, so each call stacks
        // one more watcher on the max-price and search fields.
        setChangeListener();

        if (isPreviousFilterApplied) {
            filterOptionAdapter.setPriceSelected(true);
        }
    }

    private void setDefaultPriceFilter(List<FilterParent> filterParentObjectList, int position) {

    }

    /**
     * Handles a tap on a child of the group at parentPosition. childListPosition indexes that
     * group's mFilterDatas. A count refresh is posted to run after the toggle.
     */
    private void saveChildInstance(final int childListPosition) {
        isCountApi = true;
        childRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                callFeedandCategoryCount(childListPosition);
            }
        });

        // Multi-select: the tapped child toggles, and the group's count and selected flag are
        // derived from all of its children.
        if (!filterParentObjectList.get(parentPosition).selectType.equalsIgnoreCase(Constants.SINGLE_SELECT)) {
            filterParentObjectList.get(parentPosition).mFilterDatas.get(childListPosition).switchingIsChecked();
            commonFilterAdapter.notifyDataSetChanged();
            boolean isChildSelected = false;
            List<FilterChild> childTempList = filterParentObjectList.get(parentPosition).mFilterDatas;
            // The count is rebuilt from zero rather than adjusted, so it always equals the number
            // of checked children. For example, 3 of 12 colours checked gives mCount 3.
            filterParentObjectList.get(parentPosition).mCount = 0;
            for (FilterChild child : childTempList) {
                if (child.isSelected) {
                    filterParentObjectList.get(parentPosition).mCount++;
                    filterOptionAdapter.notifyDataSetChanged();
                } else {
                    filterOptionAdapter.notifyDataSetChanged();
                }
            }
            for (FilterChild child : childTempList) {
                if (child.isSelected) {
                    isChildSelected = true;
                    filterParentObjectList.get(parentPosition).isSelected = true;
                    filterOptionAdapter.notifyDataSetChanged();
                    break;
                }
            }
            // The group is deselected only when no child is left checked, so its key drops out of
            // the JSON built later.
            if (!isChildSelected) {
                filterParentObjectList.get(parentPosition).isSelected = false;
                filterOptionAdapter.notifyDataSetChanged();
            }

        } else {
            // Single-select: every sibling is cleared first, so exactly one child stays selected.
            // Tapping the selected child again keeps it selected; it cannot be turned off here.
            for (FilterChild child : filterParentObjectList.get(parentPosition).mFilterDatas) {
                child.isSelected = false;
            }
            filterParentObjectList.get(parentPosition).isSelected = true;
            filterParentObjectList.get(parentPosition).mFilterDatas.get(childListPosition).isSelected = true;
            filterParentObjectList.get(parentPosition).mCount = 1;
        }
    }


    /**
     * Sets up the price panel and registers the price listeners. A non-zero stored applied max
     * means a range was applied earlier; that range then replaces the one passed in the arguments.
     */
    private void setChangeListener() {
        if (PreferenceManager.getInstance(getActivity()).getAppliedMax() == 0) {
            editTextMinPrice.setText(String.valueOf(min));
            editTextMaxPrice.setText(String.valueOf(max));
            seekBar.setRangeValues(defaultMin, defaultMax);
            seekBar.setSelectedMinValue(min);
            seekBar.setSelectedMaxValue(max);
            textViewMinPrice.setText(String.valueOf(min));
            textViewMaxPrice.setText(String.valueOf(max));

        } else {
            isPriceChanged = true;
            int appliedMinPrice = PreferenceManager.getInstance(getContext()).getAppliedMin();
            int appliedMaxPrice = PreferenceManager.getInstance(getContext()).getAppliedMax();
            // The bar bounds are reset to 0..5000 in both branches. Only the selected thumbs
            // differ.
            seekBar.setRangeValues(defaultMin, defaultMax);
            seekBar.setSelectedMinValue(appliedMinPrice);
            seekBar.setSelectedMaxValue(appliedMaxPrice);
            appliedMin = appliedMinPrice;
            appliedMax = appliedMaxPrice;
            min = appliedMin;
            max = appliedMax;
            savePriceChangedState(min, max, isPriceChanged);
            filterOptionAdapter.setPriceSelected(true);
            editTextMinPrice.setText(String.valueOf(appliedMinPrice));
            editTextMaxPrice.setText(String.valueOf(appliedMaxPrice));
            // The stored range is zeroed after it is read, so it is used once. The next call, for
            // example from Clear All, takes the first branch.
            PreferenceManager.getInstance(getContext()).setAppliedMax(0);
            PreferenceManager.getInstance(getContext()).setAppliedMin(0);
        }

        seekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Integer minValue, Integer maxValue) {
                isPriceChanged = true;
                editTextMinPrice.setText(minValue.toString());
                editTextMaxPrice.setText(maxValue.toString());
                textViewMinPrice.setText(minValue.toString());
                textViewMaxPrice.setText(maxValue.toString());
                // min and max are set, and the host is told, twice with the same values. Repeating
                // the pair changes nothing.
                min = Integer.parseInt(minValue.toString());
                max = Integer.parseInt(maxValue.toString());
                savePriceChangedState(Integer.parseInt(minValue.toString()), Integer.parseInt(maxValue.toString()), isPriceChanged);
                min = Integer.parseInt(minValue.toString());
                max = Integer.parseInt(maxValue.toString());
                savePriceChangedState(Integer.parseInt(minValue.toString()), Integer.parseInt(maxValue.toString()), isPriceChanged);

                // Only the default 0..5000 range leaves isPriceChanged false after a drag.
                isPriceChanged = !minValue.toString().equals("0") || !maxValue.toString().equals("5000");
                callCountApiCalled();
            }
        });

        editTextMaxPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This reacts only when the max field holds 0 and min is positive. Max becomes min
                // + 1000, and the bar is rebounded to that span. For example, min 800 and max
                // typed 0 give 800..1800. The setText re-enters this watcher with a non-zero
                // value, so it does not loop.
                if (!TextUtils.isEmpty(s)) {
                    String minPriceString = editTextMinPrice.getText().toString();

                    if (Integer.parseInt(editTextMaxPrice.getText().toString()) == 0) {
                        if (Integer.parseInt(minPriceString) > 0 && !TextUtils.isEmpty(minPriceString)) {
                            int minTemp = Integer.parseInt(minPriceString);
                            int maxTemp = minTemp + 1000;
                            editTextMaxPrice.setText(String.valueOf(maxTemp));
                            min = minTemp;
                            max = maxTemp;
                            seekBar.setRangeValues(min, max);
                            seekBar.setSelectedMinValue(min);
                            seekBar.setSelectedMaxValue(max);
                            textViewMinPrice.setText(String.valueOf(min));
                            textViewMaxPrice.setText(String.valueOf(max));
                        }

                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                //do nothing

            }
        });

        // Runs on both gaining and losing focus, so it also fires when the field is merely
        // entered.
        editTextMinPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String minPriceString = editTextMinPrice.getText().toString();
                // Under 9 digits keeps parseInt within int range: 99,999,999 is far below
                // 2,147,483,647. Longer or empty input falls to the reset branch.
                if (!TextUtils.isEmpty(minPriceString) && minPriceString.length() < 9) {

                    isPriceChanged = true;
                    callCountApiCalled();
                    // A min above the current max pushes the whole window up. For example, min
                    // 6000 with max 5000 becomes 6000..7000.
                    if (Integer.parseInt(minPriceString) > max) {
                        min = Integer.parseInt(minPriceString);
                        max = Integer.parseInt(minPriceString) + 1000;
                        String minTemp = String.valueOf(min);
                        String maxTemp = String.valueOf(max);
                        seekBar.setRangeValues(min, max);
                        seekBar.setSelectedMinValue(min);
                        seekBar.setSelectedMaxValue(max);
                        textViewMinPrice.setText(minTemp);
                        textViewMaxPrice.setText(maxTemp);
                        editTextMaxPrice.setText(maxTemp);
                    } else {

                        String maxPriceString = editTextMaxPrice.getText().toString();

                        // This case is reached only when min is not above the max variable, but
                        // the max field shows less than min and more than 1000. The range is
                        // rebuilt as min..min + 1000.
                        if (!TextUtils.isEmpty(minPriceString) && !TextUtils.isEmpty(maxPriceString) && Integer.parseInt(maxPriceString) < Integer.parseInt(minPriceString) && Integer.parseInt(maxPriceString) > 1000) {
                            Toast.makeText(getActivity(), mContext.getResources().getString(R.string.txt_enter_valid_min), Toast.LENGTH_SHORT).show();
                            min = Integer.parseInt(minPriceString);
                            max = min + 1000;
                            seekBar.setRangeValues(min, max);
                            seekBar.setSelectedMaxValue(max);
                            seekBar.setSelectedMinValue(min);
                            String minTemp = String.valueOf(min);
                            String maxTemp = String.valueOf(max);
                            textViewMinPrice.setText(minTemp);
                            textViewMaxPrice.setText(maxTemp);
                            editTextMaxPrice.setText(maxTemp);
                            editTextMinPrice.setText(minTemp);

                        } else {
                            // A min below the current lower bound widens the bar down to it.
                            // Otherwise only the min thumb and its label move.
                            if (Integer.parseInt(minPriceString) < min) {

                                min = Integer.parseInt(minPriceString);
                                String minTemp = String.valueOf(min);
                                String maxTemp = String.valueOf(max);
                                seekBar.setRangeValues(min, max);
                                seekBar.setSelectedMaxValue(max);
                                seekBar.setSelectedMinValue(min);
                                textViewMinPrice.setText(minTemp);
                                textViewMaxPrice.setText(maxTemp);
                                editTextMaxPrice.setText(maxTemp);

                            } else {
                                if (!TextUtils.isEmpty(editTextMinPrice.getText())) {
                                    seekBar.setSelectedMinValue(Integer.parseInt(minPriceString));
                                }
                                textViewMinPrice.setText(minPriceString);

                            }

                        }

                    }
                    savePriceChangedState(min, max, isPriceChanged);

                } else {
                    // Empty or over-long min resets the range to 500..5000, which is narrower than
                    // the 0..5000 set up in setChangeListener.
                    min = 500;
                    max = 5000;
                    editTextMinPrice.setText(String.valueOf(min));
                    seekBar.setRangeValues(min, max);
                    seekBar.setSelectedMaxValue(max);
                    seekBar.setSelectedMinValue(min);
                    String minTemp = String.valueOf(min);
                    String maxTemp = String.valueOf(max);
                    textViewMinPrice.setText(minTemp);
                    textViewMaxPrice.setText(maxTemp);
                    editTextMaxPrice.setText(maxTemp);
                    editTextMinPrice.setText(minTemp);
                }

            }
        });

        // Like the min listener, this runs on both focus gain and focus loss, and every run
        // triggers a count request.
        editTextMaxPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isPriceChanged = true;
                callCountApiCalled();
                String minPriceString = editTextMinPrice.getText().toString();
                String maxPriceString = editTextMaxPrice.getText().toString();

                // A zero or negative max restores the upper bound to 5000 and keeps the current
                // min.
                if (!TextUtils.isEmpty(maxPriceString) && maxPriceString.length() < 9 && Integer.parseInt(maxPriceString) <= 0) {
                    max = 5000;
                    seekBar.setRangeValues(min, max);
                    seekBar.setSelectedMaxValue(max);
                    seekBar.setSelectedMinValue(min);
                    String minTemp = String.valueOf(min);
                    String maxTemp = String.valueOf(max);
                    textViewMinPrice.setText(minTemp);
                    textViewMaxPrice.setText(maxTemp);
                    editTextMaxPrice.setText(maxTemp);
                    editTextMinPrice.setText(minTemp);
                } else {

                    if (!TextUtils.isEmpty(maxPriceString) && maxPriceString.length() < 9) {

                        // A max above the current upper bound extends the bar up to it.
                        if (Integer.parseInt(maxPriceString) > max) {

                            max = Integer.parseInt(maxPriceString);
                            seekBar.setRangeValues(min, max);
                            seekBar.setSelectedMaxValue(max);
                            seekBar.setSelectedMinValue(min);
                            textViewMaxPrice.setText(String.valueOf(max));

                        } else {
                            // A max below min is shown a toast and then forced into a valid
                            // window. A max above 1000 gives max - 1000..max, for example 3000
                            // gives 2000..3000. Otherwise the window is 0..max.
                            if (!TextUtils.isEmpty(editTextMaxPrice.getText()) && !TextUtils.isEmpty(editTextMinPrice.getText()) && Integer.parseInt(maxPriceString) < Integer.parseInt(minPriceString)) {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.txt_enter_valid_max), Toast.LENGTH_SHORT).show();
                                if (Integer.parseInt(maxPriceString) > 1000) {
                                    min = Integer.parseInt(maxPriceString) - 1000;
                                    max = Integer.parseInt(maxPriceString);
                                    seekBar.setRangeValues(min, max);
                                    seekBar.setSelectedMaxValue(max);
                                    seekBar.setSelectedMinValue(min);
                                    String minTemp = String.valueOf(min);
                                    String maxTemp = String.valueOf(max);
                                    textViewMinPrice.setText(minTemp);
                                    textViewMaxPrice.setText(maxTemp);
                                    editTextMaxPrice.setText(maxTemp);
                                    editTextMinPrice.setText(minTemp);
                                } else {
                                    min = 0;
                                    max = Integer.parseInt(maxPriceString);
                                    seekBar.setRangeValues(min, max);
                                    seekBar.setSelectedMaxValue(max);
                                    seekBar.setSelectedMinValue(min);
                                    String minTemp = String.valueOf(min);
                                    String maxTemp = String.valueOf(max);
                                    textViewMinPrice.setText(minTemp);
                                    textViewMaxPrice.setText(maxTemp);
                                    editTextMaxPrice.setText(maxTemp);
                                    editTextMinPrice.setText(minTemp);
                                }


                            } else {
                                if (!TextUtils.isEmpty(editTextMaxPrice.getText())) {
                                    seekBar.setSelectedMaxValue(Integer.parseInt(maxPriceString));
                                }
                                textViewMaxPrice.setText(String.valueOf(Integer.parseInt(maxPriceString)));
                                textViewMinPrice.setText(minPriceString);
                                editTextMinPrice.setText(minPriceString);
                            }
                        }

                    } else {
                        // Empty or 9+ digit max resets to 500..5000, the same as the min
                        // listener's reset.
                        min = 500;
                        max = 5000;
                        editTextMaxPrice.setText(String.valueOf(max));
                        seekBar.setRangeValues(min, max);
                        seekBar.setSelectedMaxValue(max);
                        seekBar.setSelectedMinValue(min);
                        String minTemp = String.valueOf(min);
                        String maxTemp = String.valueOf(max);
                        textViewMinPrice.setText(minTemp);
                        textViewMaxPrice.setText(maxTemp);
                        editTextMaxPrice.setText(maxTemp);
                        editTextMinPrice.setText(minTemp);
                    }
                    savePriceChangedState(min, max, isPriceChanged);

                }
            }
        });

        editSearchFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // do nothing
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filters the child list that is currently shown. A new adapter is created on each
                // group click, so the filter applies to that adapter only.
                commonFilterAdapter.getFilter().filter(editable);
            }
        });
    }

    /**
     * Count previews run on a new background thread per change. The argument is not used by
     * callFeedandCategoryCount.
     */
    private void callCountApiCalled() {
        isCountApi = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                callFeedandCategoryCount(0);
            }
        }).start();
    }

    /**
     * The empty-list guard limits this to one run per view creation. It reads element 0, so the
     * group list must not be empty.
     */
    private void loadInitialContent(List<FilterParent> filterParentObjectList) {
        if (filterOptionList.size() == 0) {
            for (FilterParent parent : filterParentObjectList) {
                filterOptionList.add(parent.name);
            }
            filterOptionAdapter = new FilterOptionAdapter(getActivity(), filterParentObjectList);
            listViewFilterParent.setAdapter(filterOptionAdapter);
            filterToolbarTitle.setText(getResources().getString(R.string.filter_by));
            filterToolbarTitle.setAlpha(0.54f);
            productCounts.setVisibility(View.VISIBLE);
            productCounts.setText(totalProducts + " ");
            setContainer(filterParentObjectList.get(0).name, filterParentObjectList, 0);
        }
    }

    private void setContainer(String name, List<FilterParent> filterParentObjectList, int position) {
        // The search box is shown only for groups with more than 10 options, for example 11 or
        // more colours.
        if (filterParentObjectList.get(position).mFilterDatas.size() > 10) {
            editSearchFilter.setVisibility(View.VISIBLE);
            editSearchFilter.setHint(getResources().getString(R.string.txt_search_by) + " " + filterParentObjectList.get(position).name);
        } else {
            editSearchFilter.setVisibility(View.GONE);
        }
        // The group name decides the panel. The Price group gets the range panel and re-registers
        // the price listeners. Every other group gets a freshly built child list.
        if (name.equalsIgnoreCase(Constants.FILTER_PRICE)) {
            linearLayout.setVisibility(View.VISIBLE);
            if (min == 0 && max == 0) {
                setDefaultPriceFilter(filterParentObjectList, position);
            }
            setChangeListener();
            linearLayoutFilterChild.setVisibility(View.GONE);

        } else {
            commonFilterAdapter(name, filterParentObjectList, position);
        }
    }

    private void commonFilterAdapter(String name, List<FilterParent> filterParentObjectList, int position) {
        linearLayoutFilterChild.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        // A new adapter on every group click resets the child list's scroll position and search
        // filter.
        commonFilterAdapter = new CommonRecyclerAdapter(mContext, name, filterParentObjectList, position, -1, this);
        initialiseData();
        initialiseUI(commonFilterAdapter);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the dialog's content is set, which is why it is done here
        // rather than in onStart.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.MaterialDialogSheetAnimation);
            // Sizing and background are set in onStart, because the window exists and has its
            // content only by then.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The host activity must implement CommonFilterClick, or this cast throws while attaching.
        commonFilterClick = (CommonFilterClick) activity;
        super.onAttach(activity);
    }

    @Override
    public void notifyMainListViewParent(int parentPosition) {
        // Despite the parameter name, the value is passed on as a child index within the current
        // group.
        saveChildInstance(parentPosition);

    }

    @Override
    public void notifyChildListView() {
        filterOptionAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyMainListViewParent() {
        commonFilterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFiltersApplyDone() {
    }

    @Override
    public void onFilterViewClicked(String filterOption, String listViewType, int id) {
        name = filterOption;
    }

    @Override
    public void setFirstTimeListViewAdapters(List<FilterParent> filterParentList, List<FilterChild> filterChildList) {
        filterOptionAdapter = new FilterOptionAdapter(getActivity(), this.filterParentObjectList);
        listViewFilterParent.setAdapter(filterOptionAdapter);
        commonFilterAdapter = new CommonRecyclerAdapter(mContext, name, filterParentList, 0, -1, this);
        initialiseData();
        initialiseUI(commonFilterAdapter);

    }

    @Override
    public void setFirstTimeListViewAdapters() {
    }

    @Override
    public void onChildRecyclerViewClick(FilterChild item, int position) {
        // The child's id is used as its index in the group's mFilterDatas, so ids must match list
        // positions.
        saveChildInstance(item.id);
    }

    @Override
    public void clearFilterRequest() {
    }

    @Override
    public void onClearFilterSuccess() {
        // Tells the host the filters were cleared, passing the current range. After Clear All that
        // is 0..5000, unless a stored applied range was restored.
        isClearApplied = true;
        isPriceChanged = false;
        isPreviousFilterApplied = false;
        filterOptionAdapter.setPriceSelected(false);
        commonFilterClick.onClearFilterApplied(isClearApplied, min, max);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mCrossEditAddressImageView:
                dismiss();
                break;

            case R.id.mButtonApplyFilter:
                // Switches out of count-preview mode, so getFilterObject applies and dismisses.
                isCountApi = false;
                getFilterObject();

                break;

            case R.id.mButtonClearAll:
                // Resets the range before setChangeListener repaints the fields and bar. The count
                // request that follows then sees the reset state.
                min = 0;
                max = defaultMax;
                setChangeListener();
                callCountApiCalled();
                filterDialogPresenter.clearFilterRequest();
                break;
        }
    }

    /**
     * Builds the filter JSON. Each selected group adds its apiKey with a single name, or an array
     * of names for multi-select. A price entry is added as [{"min": "...", "max": "..."}], with
     * the field texts sent as strings. For example: {"<apiKey>": ["Red", "Blue"], "price":
     * [{"min": "500", "max": "2000"}]}.
     */
    private void getFilterObject() {
        JSONObject jsonfilterObject;
        try {
            CustomArrayList<String> appliedFilters = new CustomArrayList<String>();
            String minPriceString, maxPriceString;
            jsonfilterObject = new JSONObject();
            minPriceString = editTextMinPrice.getText().toString();
            maxPriceString = editTextMaxPrice.getText().toString();

            StringBuilder builderFilter = new StringBuilder();

            if (filterParentObjectList != null && filterParentObjectList.size() >= 1) {
                for (FilterParent parent : filterParentObjectList) {
                    if (parent.isSelected) {
                        JSONArray filterArray = new JSONArray();
                        if (parent.selectType.equalsIgnoreCase(Constants.SINGLE_SELECT)) {
                            for (int i = 0; i < parent.mFilterDatas.size(); i++) {
                                if (parent.mFilterDatas.get(i).isSelected) {
                                    jsonfilterObject.put(parent.apiKey, parent.mFilterDatas.get(i).name);
                                    appliedFilters.add(parent.mFilterDatas.get(i).name);
                                    // Each applied value is appended as "apiKey:name|" for
                                    // analytics. The trailing "|" is removed in onFilterClick.
                                    builderFilter.append(parent.apiKey + ":" + parent.mFilterDatas.get(i).name + "|");
                                    filterForOmniture = builderFilter.toString();
                                }
                            }

                        } else {
                            for (FilterChild filterChild : parent.mFilterDatas) {

                                if (filterChild.isSelected) {
                                    filterArray.put(filterChild.name);
                                    appliedFilters.add(filterChild.name);
                                    builderFilter.append(parent.apiKey + ":" + filterChild.name + "|");
                                    filterForOmniture = builderFilter.toString();

                                }
                            }
                            jsonfilterObject.put(parent.apiKey, filterArray);
                        }
                        // The price block is evaluated once per group, so "price" is overwritten
                        // with the same value for every group. It is also written when only
                        // unselected groups exist.
                        if (!TextUtils.isEmpty(editTextMinPrice.getText().toString()) && !TextUtils.isEmpty(editTextMaxPrice.getText().toString())) {
                            JSONArray priceArray = new JSONArray();
                            JSONObject jsonObject = new JSONObject();
                            if (max != 0 && isPriceChanged) {
                                priceFilterForOmniture = null;
                                jsonObject.put("min", minPriceString);
                                jsonObject.put("max", maxPriceString);
                                priceArray.put(jsonObject);
                                jsonfilterObject.put("price", priceArray);
                                min = Integer.parseInt(minPriceString);
                                max = Integer.parseInt(editTextMaxPrice.getText().toString());
                                PreferenceManager.getInstance(getActivity()).setMinPrice(Integer.parseInt(minPriceString));
                                PreferenceManager.getInstance(getActivity()).setMaxPrice(Integer.parseInt(maxPriceString));
                                priceFilterForOmniture = "";
                                priceFilterForOmniture += "price:" + min + "_" + max + "|";
                            }
                        }

                    } else {
                        if (!TextUtils.isEmpty(editTextMinPrice.getText().toString()) && !TextUtils.isEmpty(editTextMaxPrice.getText().toString())) {
                            JSONArray priceArray = new JSONArray();
                            JSONObject jsonObject = new JSONObject();
                            if (max != 0 && isPriceChanged) {
                                priceFilterForOmniture = null;
                                jsonObject.put("min", minPriceString);
                                jsonObject.put("max", maxPriceString);
                                priceArray.put(jsonObject);
                                jsonfilterObject.put("price", priceArray);
                                min = Integer.parseInt(minPriceString);
                                max = Integer.parseInt(maxPriceString);
                                PreferenceManager.getInstance(getActivity()).setMinPrice(Integer.parseInt(minPriceString));
                                PreferenceManager.getInstance(getActivity()).setMaxPrice(Integer.parseInt(maxPriceString));
                                priceFilterForOmniture = "";
                                priceFilterForOmniture += "price:" + min + "_" + max + "|";
                            } else if (max > 0) {
                                priceFilterForOmniture = null;
                                jsonObject.put("min", minPriceString);
                                jsonObject.put("max", maxPriceString);
                                priceArray.put(jsonObject);
                                jsonfilterObject.put("price", priceArray);
                                min = Integer.parseInt(minPriceString);
                                max = Integer.parseInt(maxPriceString);
                                PreferenceManager.getInstance(getActivity()).setMinPrice(Integer.parseInt(minPriceString));
                                PreferenceManager.getInstance(getActivity()).setMaxPrice(Integer.parseInt(maxPriceString));
                                priceFilterForOmniture = "";
                                priceFilterForOmniture += "price:" + min + "_" + max + "|";
                            }
                        }
                    }
                }
            }
            // Applying happens only outside count mode. A min above max keeps the dialog open with
            // a toast. Any exception, for example a non-numeric price field, is logged and the
            // dialog also stays open.
            if (!isCountApi) {
                if (min > max) {
                    ToastUtils.showToastError(getActivity(), mContext.getResources().getString(R.string.txt_enter_valid_min));
                } else {
                    onFilterClick(jsonfilterObject, appliedFilters);
                    finalJson = jsonfilterObject;
                    this.dismiss();
                }
            }
        } catch (Exception e) {
            LogUtils.logE(TAG, e.toString());
        }
    }

    /**
     * Derives two flags for the host. isFiltered is false only when the price is unchanged and
     * equals the default 0..5000. isOnlyPriceFilter is false when price is the only key but the
     * range is the default.
     */
    private void onFilterClick(JSONObject jsonfilterObject, CustomArrayList<String> appliedFilters) {
        try {
            JSONObject jsonObject;
            AppiedFilterSort appiedFilterSort = null;
            if (appliedFilters != null && appliedFilters.size() > 0) {
                appiedFilterSort = new AppiedFilterSort();
                appiedFilterSort.setAppliedChildList(appliedFilters);
            }

            boolean isFiltered = false, isOnlyPriceFilter = true;
            Log.d("onFilterClick===>", "" + isClearApplied);
            if (!isClearApplied) {
                if (jsonfilterObject != null && jsonfilterObject.length() > 0) {
                    if (isClearApplied) {
                        isFiltered = false;
                    } else {
                        if (isPriceChanged) {
                            isFiltered = true;
                        } else if (max > 0) {
                            if (max == defaultMax && min <= 0) {
                                isFiltered = false;
                            } else {
                                isFiltered = true;
                            }
                        }
                    }
                    // Only a JSON object whose single key is "price" changes isOnlyPriceFilter.
                    // With other keys present it stays true.
                    if (jsonfilterObject.has("price") && jsonfilterObject.length() == 1) {
                        if (max > 0) {
                            if (max == defaultMax && min <= 0) {
                                isOnlyPriceFilter = false;
                            } else {
                                isOnlyPriceFilter = true;
                            }
                        } else {
                            isOnlyPriceFilter = false;
                        }
                    }
                    jsonObject = new JSONObject();

                    // A field that is still null counts as empty. The last
                    // character, normally the trailing "|", is then cut off. For example, no
                    // groups plus price 500..2000 gives "price:500_2000".
                    String omnitureText = (filterForOmniture != null ? filterForOmniture : "") + (priceFilterForOmniture != null ? priceFilterForOmniture : "");
                    String omnitureFinalText = omnitureText.substring(0, omnitureText.length() - 1);

                    commonFilterClick.onApplyButtonAndSortFilterClick(1, jsonfilterObject, jsonObject, min, max, categoryIdList, firstLoad, isOnlyPriceFilter, isCountApi, isFiltered, appiedFilterSort);
                    OmnitureAnalytics.trackActionFilterUsage(omnitureFinalText);
                }

            } else {
                jsonObject = new JSONObject();

                commonFilterClick.onApplyButtonAndSortFilterClick(1, jsonfilterObject, jsonObject, min, max, categoryIdList, firstLoad, false, isCountApi, false, appiedFilterSort);
                if (jsonfilterObject != null && jsonfilterObject.length() > 0) {
                    String omnitureText = (filterForOmniture != null ? filterForOmniture : "") + (priceFilterForOmniture != null ? priceFilterForOmniture : "");
                    String omnitureFinalText = omnitureText.substring(0, omnitureText.length() - 1);

                    OmnitureAnalytics.trackActionFilterUsage(omnitureFinalText);
                }
            }
        } catch (Exception e) {
            //do nothing
        }
    }


    /**
     * Builds the fast-scroll index from DataHelper's fixed list, not from the options shown. Each
     * new first letter maps to the index of its first item, so ["Apple", "Avocado", "Banana"]
     * gives A→0 and B→2. Blank entries are skipped, and letter case is kept as is.
     */
    private void initialiseData() {
        List<String> items = DataHelper.getAlphabetData();
        alphabetItems = new ArrayList<>();
        List<String> strAlphabets = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String name = items.get(i);
            if (name == null || name.trim().isEmpty())
                continue;

            String word = name.substring(0, 1);
            if (!strAlphabets.contains(word)) {
                strAlphabets.add(word);
                AlphabetItem alphabetItem = new AlphabetItem(i, word, false);
                alphabetItems.add(alphabetItem);
            }
        }
    }

    private void initialiseUI(CommonRecyclerAdapter commonFilterAdapter) {
        childRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        childRecyclerView.setAdapter(commonFilterAdapter);
        fastScroller.setRecyclerView(childRecyclerView);
        // alphabetItems must be built by initialiseData before this call. Both callers keep that
        // order.
        fastScroller.setUpAlphabet(alphabetItems);
    }


    /**
     * Refreshes the product count shown in the header. It does nothing when detached, offline or
     * outside count mode.
     */
    private void callFeedandCategoryCount(int childListPosition) {
        if (getActivity() != null) {
            if (Connectivity.isConnected(getActivity())) {
                if (isCountApi) {
                    boolean categoryVar = false;
                    // 0 requests a category or feed count, 1 (search) requests nothing
                    int type = 0;
                    // categorySent 1 queries the category count, and 2 or any other value the feed
                    // count. 3 sends no request.
                    switch (categorySent) {
                        case 1:
                            type = 0;
                            categoryVar = true;
                            break;
                        case 2:
                            categoryVar = false;
                            type = 0;
                            break;
                        case 3:
                            categoryVar = false;
                            type = 1;
                            break;
                        default:
                            break;
                    }

                    if (type == 0) {
                        try {
                            JSONObject jsonfilterObject = new JSONObject();

                            String minPriceString, maxPriceString;
                            minPriceString = editTextMinPrice.getText().toString();
                            maxPriceString = editTextMaxPrice.getText().toString();
                            if (filterParentObjectList != null && filterParentObjectList.size() >= 1) {
                                for (FilterParent parent : filterParentObjectList) {
                                    if (parent.isSelected) {
                                        JSONArray filterArray = new JSONArray();
                                        if (parent.selectType.equalsIgnoreCase(Constants.SINGLE_SELECT)) {
                                            for (int i = 0; i < parent.mFilterDatas.size(); i++) {
                                                if (parent.mFilterDatas.get(i).isSelected) {
                                                    jsonfilterObject.put(parent.apiKey, parent.mFilterDatas.get(i).name);
                                                }
                                            }
                                        } else {
                                            for (FilterChild filterChild : parent.mFilterDatas) {
                                                if (filterChild.isSelected) {
                                                    filterArray.put(filterChild.name);
                                                }
                                            }
                                            jsonfilterObject.put(parent.apiKey, filterArray);
                                        }

                                        if (!TextUtils.isEmpty(minPriceString) && !TextUtils.isEmpty(maxPriceString)) {
                                            JSONArray priceArray = new JSONArray();
                                            JSONObject jsonObject = new JSONObject();
                                            // The count JSON follows the same price rules as
                                            // getFilterObject, except that unselected groups need
                                            // isPriceChanged here. It also overwrites min and max
                                            // with the field values.
                                            if (max != 0 && isPriceChanged) {
                                                jsonObject.put("min", minPriceString);
                                                jsonObject.put("max", maxPriceString);
                                                priceArray.put(jsonObject);
                                                jsonfilterObject.put("price", priceArray);
                                                min = Integer.parseInt(minPriceString);
                                                max = Integer.parseInt(maxPriceString);
                                                PreferenceManager.getInstance(getActivity()).setMinPrice(Integer.parseInt(minPriceString));
                                                PreferenceManager.getInstance(getActivity()).setMaxPrice(Integer.parseInt(maxPriceString));
                                            }
                                        }

                                    } else {
                                        if (!TextUtils.isEmpty(minPriceString) && !TextUtils.isEmpty(maxPriceString)) {
                                            JSONArray priceArray = new JSONArray();
                                            JSONObject jsonObject = new JSONObject();
                                            if (max != 0 && isPriceChanged) {

                                                jsonObject.put("min", minPriceString);
                                                jsonObject.put("max", maxPriceString);
                                                priceArray.put(jsonObject);
                                                jsonfilterObject.put("price", priceArray);
                                                min = Integer.parseInt(minPriceString);
                                                max = Integer.parseInt(maxPriceString);
                                                PreferenceManager.getInstance(getActivity()).setMinPrice(Integer.parseInt(minPriceString));
                                                PreferenceManager.getInstance(getActivity()).setMaxPrice(Integer.parseInt(maxPriceString));
                                            }
                                        }
                                    }
                                }
                            }

                            // Wraps the filters into the request body, together with category or
                            // feed ids, paging and network details.
                            jsonfilterObject = getCategoryJsonObject(getContext(), categoryIdList, pageId, perPage, jsonfilterObject, null, categoryVar);

                            String extraUrl = "";
                            if (categoryVar) {
                                // The whole JSON body is URL-encoded into a single params query
                                // value of a GET request.
                                extraUrl = URLConstants.getResolvedUrl(URLConstants.CATEGORY_LISTPRODUCTCOUNT) + "?params=" + URLEncoder.encode(jsonfilterObject.toString(), "UTF-8");

                            } else {
                                extraUrl = URLConstants.getResolvedUrl(URLConstants.FEED_PRODUCTCOUNT) + "?params=" + URLEncoder.encode(jsonfilterObject.toString(), "UTF-8");

                            }
                            APIRequest.Builder<CategoryFeedCountParent> categoryFeedCount = new APIRequest.Builder<>(getContext(),
                                    com.android.volley.Request.Method.GET,
                                    CategoryFeedCountParent.class,
                                    extraUrl,
                                    new com.android.volley.Response.Listener<CategoryFeedCountParent>() {
                                        @Override
                                        public void onResponse(CategoryFeedCountParent response) {
                                            // The response may arrive after the dialog is gone, so
                                            // the view is touched only while the fragment is
                                            // alive.
                                            if (isAlive()) {
                                                if (response != null) {
                                                    if (response.s == 1) {
                                                        if (response.mCategoryListData != null) {
                                                            if (!TextUtils.isEmpty(response.mCategoryListData.totalProducts)) {
                                                                totalProducts = response.mCategoryListData.totalProducts;
                                                                productCounts.setText(totalProducts + " ");
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    },
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            LogUtils.logE(TAG, error.toString());
                                        }
                                    });
                            // No request is queued without ids. In the feed case an empty list
                            // already throws in getCategoryJsonObject, and the catch below
                            // swallows that.
                            if (categoryIdList.size() > 0) {
                                APIRequest categoryFeedCountRequest = categoryFeedCount.build();
                                categoryFeedCountRequest.setTag(CategoryListParent.class);
                                VolleyUtil.getInstance(getContext()).addToRequestQueue(categoryFeedCountRequest);
                            }
                        } catch (Exception e) {
                            //do nothing
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the request body. Category mode sends every id as an int array. Feed mode sends only
     * the first id. A non-numeric id throws NumberFormatException, which this method does not
     * catch.
     */
    public JSONObject getCategoryJsonObject(Context mContext, final ArrayList<String> mListSend, int pageId, int
            perPage, JSONObject jsonFilterObject, JSONObject jsonSortObject, boolean isCategory) {
        JSONObject postJsonObject = null;
        try {
            postJsonObject = new JSONObject();
            if (isCategory) {
                JSONArray jsonCategoryIdArray = new JSONArray();
                for (String categoryId : mListSend) {
                    jsonCategoryIdArray.put(Integer.parseInt(categoryId));
                }
                postJsonObject.put("categoryId", jsonCategoryIdArray);
            } else {
                postJsonObject.put("feedId", Integer.parseInt(mListSend.get(0)));

            }
            postJsonObject.put("pageId", pageId);
            postJsonObject.put("perPage", perPage);
            // networkType is 0 on mobile data and 1 otherwise. The network speed is sent in both
            // cases.
            if (Connectivity.isConnectedMobile(mContext)) {
                postJsonObject.put("networkType", 0);
                postJsonObject.put("networkSpeed", Connectivity.networkSpeed(mContext));
            } else {
                postJsonObject.put("networkType", 1);
                postJsonObject.put("networkSpeed", Connectivity.networkSpeed(mContext));
            }

            // Empty filter or sort objects are left out rather than sent as {}.
            if (jsonFilterObject != null && jsonFilterObject.length() > 0) {
                postJsonObject.put("filters", jsonFilterObject);
            }
            if (jsonSortObject != null && jsonSortObject.length() > 0) {
                postJsonObject.put("sorts", jsonSortObject);
            }
        } catch (JSONException e) {
        }
        // After a JSONException the partly built object is returned.
        return postJsonObject;
    }

    /**
     * Forwards a price change to the host, but only while alive and when isPriceChanged is true.
     * The static mContext decides the type, yet getActivity() is what gets cast, so both must be
     * the same activity.
     */
    public void savePriceChangedState(int minValue, int maxValue, boolean isPriceChanged) {
        if (isAlive() && isPriceChanged) {
            if (mContext instanceof CategoryListActivityFashion) {
                ((CategoryListActivityFashion) getActivity()).priceStateChanged(minValue, maxValue);
            } else if (mContext instanceof SearchActivityNew) {
                ((SearchActivityNew) getActivity()).priceStateChanged(minValue, maxValue);
            }
        }
    }

}
