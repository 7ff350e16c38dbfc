package com.melrovex.app.features.discovery.filter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrovex.app.R;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.CustomArrayList;
import com.melrovex.app.features.common.managers.AppiedFilterSort;
import com.melrovex.app.features.discovery.category.CategoryPojo.AppliedFilters;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryFeedCountParent;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryListParent;
import com.melrovex.app.features.discovery.category.CategoryPojo.DisplayFilters;
import com.melrovex.app.features.discovery.category.CategoryPojo.FiltersParams;
import com.melrovex.app.features.discovery.filter.Adapter.CommonRecyclerAdapter;
import com.melrovex.app.features.discovery.filter.Adapter.FilterOptionAdapter;
import com.melrovex.app.features.discovery.filter.filtermodel.DataHelper;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterChild;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;
import com.melrovex.app.features.discovery.home.BaseDialogFragment;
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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Full-screen filter dialog with parents in a list and the current parent's children in a
 * fast-scroll list. Each selection change requests a fresh product count, and Apply passes the
 * chosen filters to the host through CommonFilterClick.
 */
public class DynamicFilterDialogFragment extends BaseDialogFragment implements
        FilterDialogInterface, View.OnClickListener {
    private static final String TAG = "FilterDialogFragment";
    /**
     * The list the user edits, and the source for count requests.
     */
    private List<FilterParent> filterParentObjectList;
    /**
     * The list Apply reads, replaced from each rebuilding count response.
     */
    private List<FilterParent> dynamicFilterParentObject;
    AppCompatButton mButtonClearAll;
    private ListView listViewFilterParent;
    private FilterOptionAdapter filterOptionAdapter;
    private RangeSeekBar seekBar;
    private ProximaNovaTextViewRegular filterToolbarTitle;
    private AppCompatEditText editTextMinPrice, editTextMaxPrice, editSearchFilter;
    private ProximaNovaTextViewRegular textViewMinPrice, textViewMaxPrice;
    private LinearLayout linearLayout, linearLayoutFilterChild;
    private CommonFilterClick commonFilterClick;
    private ArrayList<String> filterOptionList;
    private String name_filter;
    public static Context mContext;
    private RecyclerView childRecyclerView;
    private RecyclerViewFastScroller fastScroller;
    private List<AlphabetItem> alphabetItems;
    boolean isClearApplied = false;
    boolean isPriceChanged = false;
    /**
     * True while selections should go to the count request. False when Apply should send them to
     * the host.
     */
    boolean isCountApi = false;
    JSONObject finalJson = null;
    boolean isPreviousFilterApplied = false;
    boolean isChildFilterClick = false;
    //For Omniture Track Feature:
    String filterForOmniture = null;
    String priceFilterForOmniture = "";
    AppiedFilterSort appiedFilterSort = null;
    private ArrayList<String> categoryIdList = null;
    private CommonRecyclerAdapter commonFilterAdapter;
    private ArrayList<FilterChild> mFilterChildren;
    private boolean firstLoad;
    ProximaNovaTextViewBold productCounts;
    private int productCount = 0;
    int filterMax, filterMin, pageId, perPage, categorySent;
    String totalProducts;
    /** The search screen's text, which scopes a search's count (category 3). */
    String enteredText;
    private ProgressDialog mProgressDialog;
    private int appliedMin = 0;
    private int appliedMax = 0;
    private boolean isDynamicFilterEnabled = false;

    private List<FiltersParams> appliedFilters;

    /**
     * -1 means no parent has been chosen yet; initData keeps a value only while it is within the
     * list.
     */
    private int parentPosition = -1;

    /**
     * While set, initData requests a product count. The first count response, or a rebuild, clears
     * it.
     */
    private boolean isFirstLaunch = true;

    public DynamicFilterDialogFragment newInstance(List<FilterParent> filterParent, int min,
                                                   int max, ArrayList<String> categoryIdList,
                                                   boolean firstLoad,
                                                   int productCount, int perPage, int pageId,
                                                   int category, boolean previousApplied,
                                                   Context context,
                                                   boolean isClearApplied,
                                                   String enteredText) {
        DynamicFilterDialogFragment filterDialogFragment = new DynamicFilterDialogFragment();
        Bundle bundle = new Bundle();
        try {
            // The list must hold Serializable items. If any put throws, the fragment keeps only
            // the arguments put before it.
            bundle.putSerializable("ParentList", (Serializable) filterParent);
            bundle.putStringArrayList(Constants.CATEGORYIDLIST, categoryIdList);
            bundle.putInt(Constants.MIN, min);
            bundle.putInt(Constants.MAX, max);
            bundle.putBoolean(Constants.FIRSTLOAD, firstLoad);
            bundle.putInt(Constants.PRODUCTCOUNT, productCount);
            bundle.putInt(Constants.PERPAGE, perPage);
            bundle.putInt(Constants.PAGEID, pageId);
            bundle.putBoolean(Constants.PREVIOUSFILTER, previousApplied);
            bundle.putInt("category", category);
            bundle.putString("enteredText", enteredText);
            // Kept in a static field; adapters and string lookups in this class read it.
            mContext = context.getApplicationContext();
        } catch (Exception e) {
        }
        filterDialogFragment.setArguments(bundle);
        return filterDialogFragment;
    }

    void showProgressLoader(String message) {
        if (mProgressDialog == null) {
            // One loader is reused. It cannot be cancelled, so the user waits for the count
            // response or its error.
            mProgressDialog = new ProgressDialog(getActivity());
        }
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    void hideProgressLoader() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            LogUtils.logE("Fetching parent list again!!!!");
            filterParentObjectList = new ArrayList<>();
            dynamicFilterParentObject = new ArrayList<>();
            Bundle bundle = getArguments();
            // Both lists start from the same "ParentList" argument. totalProducts shows the passed
            // count until a count response replaces it.
            dynamicFilterParentObject = (List<FilterParent>) bundle.getSerializable("ParentList");
            filterParentObjectList = (List<FilterParent>) bundle.getSerializable("ParentList");
            categoryIdList = bundle.getStringArrayList(Constants.CATEGORYIDLIST);
            filterMin = bundle.getInt(Constants.MIN);
            filterMax = bundle.getInt(Constants.MAX);
            firstLoad = bundle.getBoolean(Constants.FIRSTLOAD);
            productCount = bundle.getInt(Constants.PRODUCTCOUNT);
            perPage = bundle.getInt(Constants.PERPAGE);
            pageId = bundle.getInt(Constants.PAGEID);
            categorySent = bundle.getInt("category");
            enteredText = bundle.getString("enteredText");
            totalProducts = String.valueOf(productCount);
            isPreviousFilterApplied = bundle.getBoolean(Constants.PREVIOUSFILTER);
            // All fields are set before this logging, so a null value throwing in toString only
            // cuts the logging short.
            Log.d("onCreate====>0", dynamicFilterParentObject.toString());
            Log.d("onCreate====>1", filterParentObjectList.toString());
            Log.d("onCreate====>2", categoryIdList.toString());
            Log.d("onCreate====>3", "" + filterMin);
            Log.d("onCreate====>4", "" + filterMax);
            Log.d("onCreate====>5", "" + productCount);
            Log.d("onCreate====>6", "" + categorySent);
            Log.d("onCreate====>7", "" + totalProducts);
            Log.d("onCreate====>8", "" + isPreviousFilterApplied);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {//initialise the view
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View v) {//User Interface Initialisation
        AppCompatButton mButtonApplyFilter = v.findViewById(R.id.mButtonApplyFilter);
        mButtonApplyFilter.setBackgroundColor(
                Color.parseColor(PreferenceManager.getInstance(getContext()).getDorvanexDefaultColor()));
        mButtonClearAll = v.findViewById(R.id.mButtonClearAll);
        mButtonApplyFilter.setOnClickListener(this);
        mButtonClearAll.setOnClickListener(this);
        listViewFilterParent = v.findViewById(R.id.mListViewFilterParent);
        seekBar = v.findViewById(R.id.mSeekBar);
        editTextMinPrice = v.findViewById(R.id.mEditTextMinPrice);
        editTextMaxPrice = v.findViewById(R.id.mEditTextMaxPrice);
        filterToolbarTitle = v.findViewById(R.id.single_toolbar_tiltle_textview);
        productCounts = v.findViewById(R.id.filter_product_view);
        AppCompatImageView mCrossEditAddressImageView = v.findViewById(R.id.mCrossEditAddressImageView);
        mCrossEditAddressImageView.setOnClickListener(this);
        linearLayout = v.findViewById(R.id.mPrice_main_layout);
        editSearchFilter = v.findViewById(R.id.mEditSearchFilter);
        childRecyclerView = v.findViewById(R.id.mchildRecyclerView);
        fastScroller = v.findViewById(R.id.fast_scroller);
        linearLayoutFilterChild = v.findViewById(R.id.mLinearLayoutFilterChild);
        textViewMaxPrice = v.findViewById(R.id.mTextViewMaxPrice);
        textViewMinPrice = v.findViewById(R.id.mTextViewMinPrice);
        initData();
    }

    public void initData() {//DataLoader
        if (filterParentObjectList != null && filterParentObjectList.size() > 0) {
            filterOptionList = new ArrayList<>();
            loadInitialContent(filterParentObjectList);
            // filterOptionList was just recreated empty, so loadInitialContent always rebuilds the
            // parent adapter on the first parent. This then switches back to the parent remembered
            // in parentPosition if it is still in range; otherwise the first parent counts as
            // current.
            if (parentPosition != -1 && parentPosition < filterParentObjectList.size()) {
                setContainer(((FilterParent) listViewFilterParent.getItemAtPosition(parentPosition)).name, filterParentObjectList, parentPosition);
                filterOptionAdapter.setSelectionParent(parentPosition);
            } else
                parentPosition = 0;
            listViewFilterParent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    FilterParent filterParent = (FilterParent) listViewFilterParent.getItemAtPosition(position);
                    setContainer(filterParent.name, filterParentObjectList, position);
                    parentPosition = position;
                    filterOptionAdapter.setSelectionParent(parentPosition);
                    // The price marker stays on once a previous filter was passed in or the price
                    // was changed.
                    if (!isPreviousFilterApplied && !isPriceChanged) {
                        filterOptionAdapter.setPriceSelected(false);
                    } else {
                        filterOptionAdapter.setPriceSelected(true);
                    }
                }
            });
            setChangeListener();
            if (isPreviousFilterApplied) {
                filterOptionAdapter.setPriceSelected(true);
            }

            // The count request on opening runs only while isFirstLaunch is set.
            // clearFilterRequestMain sets it again so a clear also refreshes the count.
            if (isFirstLaunch) {
                callCountApiCalled();
            }
        } else {
            if (isFirstLaunch) {
                callCountApiCalled();
            }
        }
    }

    private void saveChildInstance(int position) {//ParentAnd Child model set up
        isCountApi = true;
        try {
            // An empty or null selectType is treated as multi-select. Only SINGLE_SELECT (any
            // case) takes the single-choice branch.
            if (TextUtils.isEmpty(filterParentObjectList.get(parentPosition).selectType)
                    || !(filterParentObjectList.get(parentPosition).selectType.equalsIgnoreCase(Constants.SINGLE_SELECT))) {
                // Multi-select toggles the tapped child, then recounts. For example, with children
                // 1 and 3 of 3 selected, mCount becomes 2 and the parent stays selected. The
                // parent is selected only while at least one child is.
                filterParentObjectList.get(parentPosition).mFilterDatas.get(position).switchingIsChecked();
                commonFilterAdapter.notifyDataSetChanged();
                List<FilterChild> mFilterDatas = filterParentObjectList.get(parentPosition).mFilterDatas;
                filterParentObjectList.get(parentPosition).mCount = 0;
                for (FilterChild filterChild : mFilterDatas) {
                    if (filterChild.isSelected) {
                        filterParentObjectList.get(parentPosition).mCount = filterParentObjectList.get(parentPosition).mCount + 1;
                    } else {
                        filterOptionAdapter.notifyDataSetChanged();
                        continue;
                    }
                    filterOptionAdapter.notifyDataSetChanged();
                }
                boolean found = false;
                for (FilterChild filterChild : mFilterDatas) {
                    if (filterChild.isSelected) {
                        filterParentObjectList.get(parentPosition).isSelected = true;
                        filterOptionAdapter.notifyDataSetChanged();
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    filterParentObjectList.get(parentPosition).isSelected = false;
                    filterOptionAdapter.notifyDataSetChanged();
                }
            } else {
                // Single-select clears every child, then selects the tapped one, so tapping the
                // current choice keeps it selected and mCount is always 1.
                for (FilterChild filterChild : filterParentObjectList.get(parentPosition).mFilterDatas) {
                    filterChild.isSelected = false;
                }
                filterParentObjectList.get(parentPosition).isSelected = true;
                filterParentObjectList.get(parentPosition).mFilterDatas.get(position).isSelected = true;
                filterParentObjectList.get(parentPosition).mCount = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if the model update threw, since isCountApi is already true.
        callFeedandCategoryCount(position);
    }

    private void setChangeListener() {
        editSearchFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                commonFilterAdapter.getFilter().filter(s);
            }
        });
    }

    private void callCountApiCalled() {
        isCountApi = true;
        callFeedandCategoryCount(0);
    }

    private void loadInitialContent(List<FilterParent> data) {
        if (filterOptionList.size() == 0) {
            for (FilterParent innerData : data) {
                filterOptionList.add(innerData.name);
            }
            filterOptionAdapter = new FilterOptionAdapter(getActivity(), data);
            listViewFilterParent.setAdapter(filterOptionAdapter);
            filterToolbarTitle.setText(getResources().getString(R.string.filter_by));
            filterToolbarTitle.setAlpha(0.54f);
            productCounts.setVisibility(View.VISIBLE);
            productCounts.setText(totalProducts + " ");
            setContainer(data.get(0).name, data, 0);
        }
    }

    private void setContainer(String name, List<FilterParent> list, int pos) {
        name_filter = name;
        try {
            // The search box appears only for more than 10 children, so 11 shows it and 10 hides
            // it. Any failure hides it and leaves the child list as it was.
            if (list.get(pos).mFilterDatas.size() > 10) {
                editSearchFilter.setVisibility(View.VISIBLE);
                editSearchFilter.setHint("Search by " + list.get(pos).name);
            } else {
                editSearchFilter.setVisibility(View.GONE);
            }
            commonFilterAdapter(name, list, pos);
        } catch (Exception e) {
            editSearchFilter.setVisibility(View.GONE);
        }
    }

    private void commonFilterAdapter(String name, List<FilterParent> list, int pos) {
        // Showing the child list hides the price layout. A new adapter is made per parent and the
        // fast scroller is set up again for it.
        linearLayoutFilterChild.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        commonFilterAdapter = new CommonRecyclerAdapter(mContext, name, list, pos,
                -1, DynamicFilterDialogFragment.this);
        initialiseData();
        initialiseUI(commonFilterAdapter);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                LogUtils.logE("onback PREDSSSSSSSS");
                super.onBackPressed();
            }
        };
        // requestFeature must be called before the dialog gets its content, which is why it
        // happens here rather than after the view is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        // Runs after super.onStart so the dialog exists; it is then sized full screen on a white
        // background.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setWindowAnimations(R.style.MaterialDialogSheetAnimation);
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The host activity must implement CommonFilterClick or this cast throws
        // ClassCastException. clickEvent can later replace the listener.
        commonFilterClick = (CommonFilterClick) activity;
        super.onAttach(activity);
    }

    public void clickEvent(CommonFilterClick commonFilterClick) {
        this.commonFilterClick = commonFilterClick;
    }

    @Override
    public void notifyMainListViewParent(int position) {
        saveChildInstance(position);
    }

    @Override
    public void setFirstTimeListViewAdapters() {
        //not used
    }

    @Override
    public void setFirstTimeListViewAdapters(List<FilterParent> filterParents, List<FilterChild> filterChildList) {
        filterOptionAdapter = new FilterOptionAdapter(getActivity(), filterParentObjectList);
        listViewFilterParent.setAdapter(filterOptionAdapter);
        commonFilterAdapter = new CommonRecyclerAdapter(mContext, name_filter, filterParents, 0,
                -1, DynamicFilterDialogFragment.this);
        initialiseData();
        initialiseUI(commonFilterAdapter);
    }

    @Override
    public void notifyChildListView() {
        if (filterOptionAdapter != null) {
            filterOptionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFilterViewClicked(String name, String values, int pos) {
        //not used
    }

    @Override
    public void notifyMainListViewParent() {
        if (commonFilterAdapter != null) {
            commonFilterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onChildRecyclerViewClick(FilterChild bulkDatas, int pos) {
        // Passes the child's id, not pos, as the index into mFilterDatas. This works because
        // setFilterParentAndChild gives each child its own index j in its parent's list as its id.
        saveChildInstance(bulkDatas.id);
    }

    @Override
    public void clearFilterRequest() {
        //not used
    }

    @Override
    public void onFiltersApplyDone() {
        //not used
    }

    @Override
    public void onClearFilterSuccess() {
        isClearApplied = true;
        isPriceChanged = false;
        isPreviousFilterApplied = false;
        filterOptionAdapter.setPriceSelected(false);
        // The host is told to clear with a fixed 0 to 5000 price range.
        commonFilterClick.onClearFilterApplied(isClearApplied, 0, 5000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mCrossEditAddressImageView:
                dismiss();
                break;
            case R.id.mButtonClearAll:
                // clearFilterRequestMain resets the selections first, so every count request sent
                // here is built with none selected.
                setChangeListener();
                clearFilterRequestMain();
                callCountApiCalled();
                break;
            case R.id.mButtonApplyFilter:
                // Marks this as an apply, not a count, and allows the host callback and dismissal
                // in getFilterObject.
                isCountApi = false;
                isDynamicFilterEnabled = false;
                getFilterObject();
                break;
        }
    }

    private void getFilterObject() {
        try {
            CustomArrayList<String> mAppliedChildNameList = new CustomArrayList<>();
            JSONArray mJsonArrayParent;
            JSONObject mJsonObjectParent;

            //For Omniture Track Feature:
            StringBuilder finalFilterForOmniture = new StringBuilder();

            mJsonArrayParent = new JSONArray();

            // Apply reads dynamicFilterParentObject, which starts from the arguments and is
            // replaced from appliedFilters by each rebuilding count response, not the list the
            // user edits.
            if (dynamicFilterParentObject != null && dynamicFilterParentObject.size() >= 1) {
                for (FilterParent bulkDatas : dynamicFilterParentObject) {
                    if (bulkDatas.isSelected) {
                        mJsonObjectParent = new JSONObject();

                        JSONArray mJsonSelectedChild = new JSONArray();
                        // Single-select names are added to the applied list even when repeated.
                        // The multi-select branch below adds a name only once across all parents.
                        if (!TextUtils.isEmpty(bulkDatas.selectType) && bulkDatas.selectType.equalsIgnoreCase(Constants.SINGLE_SELECT)) {
                            for (int j = 0; j < bulkDatas.mFilterDatas.size(); j++) {
                                if (bulkDatas.mFilterDatas.get(j).isSelected) {
                                    mAppliedChildNameList.add(bulkDatas.mFilterDatas.get(j).name);
                                    //For Omniture Track Feature:
                                    finalFilterForOmniture.append(bulkDatas.apiKey + ":" + bulkDatas.mFilterDatas.get(j).name + "|");
                                    filterForOmniture = finalFilterForOmniture.toString();
                                    mJsonSelectedChild.put(bulkDatas.mFilterDatas.get(j).name);
                                }
                            }
                        } else {
                            for (FilterChild bulkModel : bulkDatas.mFilterDatas) {
                                if (bulkModel.isSelected) {
                                    mJsonSelectedChild.put(bulkModel.name);
                                    if (!mAppliedChildNameList.contains(bulkModel.name)) {
                                        mAppliedChildNameList.add(bulkModel.name);

                                        //For Omniture Track Feature:
                                        finalFilterForOmniture.append(bulkDatas.apiKey + ":" + bulkModel.name + "|");
                                        filterForOmniture = finalFilterForOmniture.toString();
                                    }
                                }
                            }
                        }
                        // A discount_percentage parent is written under both "discount" and its
                        // own name, because this check is separate from the one below.
                        if (bulkDatas.esFilterName.equalsIgnoreCase("discount_percentage")) {
                            mJsonObjectParent.putOpt("discount", mJsonSelectedChild);
                        }
                        // category_name is sent as "category"; every other parent uses its
                        // esFilterName as the key.
                        if (bulkDatas.esFilterName.equalsIgnoreCase("category_name")) {
                            mJsonObjectParent.putOpt("category", mJsonSelectedChild);
                        } else {
                            mJsonObjectParent.putOpt(bulkDatas.esFilterName, mJsonSelectedChild);
                        }
                        mJsonArrayParent.put(mJsonObjectParent);
                    }
                }
            }
            Log.d("isCountApi====>", "test" + "a" + isCountApi);
            // Only an Apply press (isCountApi false) hands the result to the host. The dialog
            // closes unless a count response has switched on dynamic filtering.
            if (!isCountApi) {
                LogUtils.logE("getFilterObject appliedChildNameList : " + mJsonArrayParent);
                onFilterClick(mJsonArrayParent, mAppliedChildNameList);
                if (!isDynamicFilterEnabled) {
                    dismiss();
                }
            }
        } catch (Exception e) {
            LogUtils.logE(TAG, e.toString());
        }
    }

    private void onFilterClick(JSONArray mJsonArrayParent, CustomArrayList<String> mAppliedChildNameList) {
        try {
            boolean priceClick = false;
            // appiedFilterSort is replaced only when some name was applied; otherwise the previous
            // instance, or null, goes to the host.
            if (mAppliedChildNameList.size() > 0) {
                appiedFilterSort = new AppiedFilterSort();
                appiedFilterSort.setAppliedChildList(mAppliedChildNameList);
            }
            // Every branch reports to the host with page argument 1 and a fixed 0 to 5000 price
            // range.
            if (!isClearApplied) {
                if (mJsonArrayParent.length() > 0) {
                    priceClick = isClearApplied ? false : isPriceChanged;
                    JSONObject jsonObject = new JSONObject();
                    String resultForOmniture = filterForOmniture + priceFilterForOmniture;
                    resultForOmniture = resultForOmniture.substring(0, resultForOmniture.length() - 1);
                    if (!isDynamicFilterEnabled) {
                        commonFilterClick.onApplyDyanamicFilterClick(1,
                                mJsonArrayParent,
                                jsonObject, 0, 5000, categoryIdList, firstLoad, false, isCountApi, priceClick, appiedFilterSort);
                    }
                    OmnitureAnalytics.trackActionFilterUsage(resultForOmniture);
                } else {
                    LogUtils.logE("******************************* no applired");
                    JSONObject jsonObject = new JSONObject();
                    String resultForOmniture = filterForOmniture + priceFilterForOmniture;
                    resultForOmniture = resultForOmniture.substring(0, resultForOmniture.length() - 1);
                    if (!isDynamicFilterEnabled) {
                        commonFilterClick.onApplyDyanamicFilterClick(1, mJsonArrayParent, jsonObject, 0, 5000, categoryIdList, firstLoad, false, isCountApi,
                                false, appiedFilterSort);
                    }
                    clearFilterRequestMain();
                    OmnitureAnalytics.trackActionFilterUsage(resultForOmniture);
                }
            } else {
                JSONObject jsonObject = new JSONObject();
                if (!isDynamicFilterEnabled) {
                    commonFilterClick.onApplyDyanamicFilterClick(1, mJsonArrayParent, jsonObject, 0, 5000, categoryIdList, firstLoad, false, isCountApi,
                            false, appiedFilterSort);
                }
                // After a clear, analytics is recorded only when some filter is still present.
                if (mJsonArrayParent != null && mJsonArrayParent.length() > 0) {
                    String resultForOmniture = filterForOmniture + priceFilterForOmniture;
                    resultForOmniture = resultForOmniture.substring(0, resultForOmniture.length() - 1);
                    OmnitureAnalytics.trackActionFilterUsage(resultForOmniture);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initialiseData() {
        final List<String> alphabet = DataHelper.getAlphabetData();
        alphabetItems = new ArrayList<>();
        List<String> strAlphabets = new ArrayList<>();
        // One fast-scroll entry per distinct first character, at the index of its first word.
        // Blank entries are skipped but still take an index, e.g. ["Apple","","Banana"] gives A at
        // 0 and B at 2. Case matters, so "a" and "A" are separate entries.
        for (int i = 0; i < alphabet.size(); i++) {
            String data = alphabet.get(i);
            if (data == null || data.trim().isEmpty()) continue;
            String firstWord = data.substring(0, 1);
            if (!strAlphabets.contains(firstWord)) {
                strAlphabets.add(firstWord);
                alphabetItems.add(new AlphabetItem(i, firstWord, false));
            }
        }
    }

    private void initialiseUI(CommonRecyclerAdapter commonFilterAdapter) {
        childRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        childRecyclerView.setAdapter(commonFilterAdapter);
        fastScroller.setRecyclerView(childRecyclerView);
        fastScroller.setUpAlphabet(alphabetItems);
    }

    private void callFeedandCategoryCount(int position) {
        CustomArrayList mAppliedChildNameList = new CustomArrayList();
        // Does nothing unless the fragment is attached, the device is online and isCountApi is
        // set.
        if (null != getActivity() && Connectivity.isConnected(getActivity()) && isCountApi) {
            boolean isCountRequired = true;
            boolean boolUrl;
            // categorySent picks the request shape: 1 sends a categoryId array, 3 (a search) sends
            // the search text, or no request when there is none, and 2 or any other value sends a
            // single feedId.
            switch (categorySent) {
                case 1:
                    boolUrl = true;
                    break;
                case 2:
                    boolUrl = false;
                    break;
                case 3:
                    isCountRequired = !TextUtils.isEmpty(enteredText);
                    boolUrl = false;
                    break;
                default:
                    boolUrl = false;
                    break;
            }
            // A search with no text sends no count request
            if (!isCountRequired) {
                return;
            }
            //Getting Object and converting to JSON.
            try {
                JSONArray finalFilterParentArray = new JSONArray();

                // The count filters come from the edited list when it has entries, and from
                // dynamicFilterParentObject only when it is empty. The first source keys entries
                // by esFilterName, the second by apiKey.
                if (filterParentObjectList != null && filterParentObjectList.size() > 0) {
                    LogUtils.logE("filterParentObjectList has data: " + filterParentObjectList.size());
                    for (FilterParent bulkDatas : filterParentObjectList) {
                        if (bulkDatas.isSelected) {
                            JSONArray mJsonSelectedChild = new JSONArray();
                            // In this branch, as in the fallback branch below, an empty
                            // selectType is treated as multi-select.
                            {
                                // Single-select adds one object per selected child with a plain
                                // string value, e.g. {"size":"M"}. Multi-select adds one object
                                // per parent with an array, e.g. {"color":["Red","Blue"]}, which
                                // can be empty.
                                if (!TextUtils.isEmpty(bulkDatas.selectType) && bulkDatas.selectType.equalsIgnoreCase(Constants.SINGLE_SELECT)) {
                                    for (int i1 = 0; i1 < bulkDatas.mFilterDatas.size(); i1++) {
                                        if (bulkDatas.mFilterDatas.get(i1).isSelected) {
                                            JSONObject mJsonObjectParent = new JSONObject();
                                            mJsonObjectParent.put(bulkDatas.esFilterName, bulkDatas.mFilterDatas.get(i1).name);
                                            finalFilterParentArray.put(mJsonObjectParent);
                                        }
                                    }
                                } else {
                                    for (FilterChild bulkModel : bulkDatas.mFilterDatas) {
                                        LogUtils.logE("*** **** **** CASE 1");
                                        if (bulkModel.isSelected) {
                                            mJsonSelectedChild.put(bulkModel.name);
                                            LogUtils.logE("*** **** **** CASE 4");
                                        }
                                    }
                                    if (!mAppliedChildNameList.contains(bulkDatas.apiKey)) {
                                        JSONObject mJsonObjectParent = new JSONObject();
                                        mJsonObjectParent.put(bulkDatas.esFilterName, mJsonSelectedChild);
                                        finalFilterParentArray.put(mJsonObjectParent);
                                        LogUtils.logE("*** **** **** CASE 5");
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (dynamicFilterParentObject != null && dynamicFilterParentObject.size() > 0) {
                        LogUtils.logE("*** **** **** got something in dynamic" + dynamicFilterParentObject.size());
                        for (FilterParent bulkDatas : dynamicFilterParentObject) {
                            if (bulkDatas.isSelected) {
                                JSONArray mJsonSelectedChild = new JSONArray();
                                if (!TextUtils.isEmpty(bulkDatas.selectType) && bulkDatas.selectType.equalsIgnoreCase(Constants.SINGLE_SELECT)) {
                                    for (int i1 = 0; i1 < bulkDatas.mFilterDatas.size(); i1++) {
                                        LogUtils.logE("*** CASE 1");
                                        if (bulkDatas.mFilterDatas.get(i1).isSelected) {
                                            JSONObject mJsonObjectParent = new JSONObject();
                                            mJsonObjectParent.put(bulkDatas.apiKey, bulkDatas.mFilterDatas.get(i1).name);
                                            finalFilterParentArray.put(mJsonObjectParent);
                                        }
                                    }
                                    LogUtils.logE("*** **** CASE 6");
                                } else {
                                    for (FilterChild bulkModel : bulkDatas.mFilterDatas) {
                                        LogUtils.logE("*** **** CASE 1");
                                        if (bulkModel.isSelected) {
                                            LogUtils.logE("*** **** CASE 2");
                                            mJsonSelectedChild.put(bulkModel.name);
                                            LogUtils.logE("*** **** CASE 4");
                                        }
                                    }
                                    if (!mAppliedChildNameList.contains(bulkDatas.apiKey)) {
                                        JSONObject mJsonObjectParent = new JSONObject();
                                        mJsonObjectParent.put(bulkDatas.apiKey, mJsonSelectedChild);
                                        finalFilterParentArray.put(mJsonObjectParent);
                                        LogUtils.logE("*** **** CASE 5");
                                    }
                                }
                            }
                        }
                    } else {
                        LogUtils.logE("*** **** **** NO filter selected ");
                    }
                }

                JSONObject mJsonObjectParent = getCategoryJsonObject(getContext(), categoryIdList, pageId, perPage,
                        finalFilterParentArray, null, boolUrl);
                if (categorySent == 3) {
                    mJsonObjectParent.put("search", enteredText);
                }
                LogUtils.logE("FINAL mJsonObject : " + mJsonObjectParent.toString());
                LogUtils.logE("FINAL JSON Url : " + finalFilterParentArray.toString());
                String productCountUrl = URLConstants.getResolvedUrl(URLConstants.FEED_PRODUCTCOUNT);
                LogUtils.logE("FINAL Url : " + productCountUrl);

                APIRequest.Builder<CategoryFeedCountParent> RequestCountBuilder = new APIRequest.
                        Builder<>(getContext(), Request.Method.POST, CategoryFeedCountParent.class,
                        productCountUrl, new Response.Listener<CategoryFeedCountParent>() {
                    @Override
                    public void onResponse(CategoryFeedCountParent response) {
                        hideProgressLoader();

                        // The count text updates only for status 1 with a non-empty total.
                        if (isAlive() && (response != null) &&
                                (response.s == 1) && (response.mCategoryListData != null)
                                && !TextUtils.isEmpty(response.mCategoryListData.totalProducts)) {
                            totalProducts = response.mCategoryListData.totalProducts;
                            productCounts.setText(totalProducts + " ");
                        }
                        // On the first launch with parents already present, the response only
                        // updates the product count and ends the first-launch state. Every later
                        // response that has funnelOptions rebuilds both filter lists from
                        // displayFilters and appliedFilters.
                        if (isFirstLaunch && filterParentObjectList != null && (filterParentObjectList.size() != 0)) {

                            isFirstLaunch = false;

                        } else if (isAlive() && (response != null) &&
                                (response.s == 1) && (response.mCategoryListData != null)
                                && (response.mCategoryListData.funnelOptions != null)
                        ) {
                            // Resetting isCountApi and setting isDynamicFilterEnabled here means a
                            // getFilterObject reached from this rebuild neither applies nor
                            // dismisses. The Apply button sets both flags back.
                            isCountApi = false;
                            isDynamicFilterEnabled = true;
                            setFilterParentAndChild(response.mCategoryListData.displayFilters, appiedFilterSort, response.mCategoryListData.appliedFilters);

                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtils.logE(TAG, error.toString());
                        hideProgressLoader();
                    }
                });

                // No request is sent, and no loader is shown, when there are no category ids and it
                // is no search. The loader is shown only after the request is queued, and it is
                // hidden on both the response and the error.
                if (categoryIdList.size() > 0 || categorySent == 3) {
                    RequestCountBuilder.setRequestBody(mJsonObjectParent.toString());
                    APIRequest<CategoryFeedCountParent> requestCat = RequestCountBuilder.build();
                    requestCat.setTag(CategoryListParent.class);
                    VolleyUtil.getInstance(getContext()).addToRequestQueue(requestCat);

                    showProgressLoader(mContext.getResources().getString(R.string.please_wait));
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Builds the body for the product count request. A non-numeric id throws
     * NumberFormatException, which is not a JSONException, so it passes to the caller. An empty
     * list with boolUrl false sends neither id (a search's count).
     */
    public JSONObject getCategoryJsonObject(Context context, ArrayList<String> catIdList, int pageId,
                                            int perPage, JSONArray jsonArrayContainingFilters, JSONObject jsonObjectContainingSort, boolean boolUrl) {
        JSONObject json = null;
        try {
            json = new JSONObject();
            if (boolUrl) {
                JSONArray categoryArray = new JSONArray();
                for (String mCat : catIdList) {
                    // Ids are sent as numbers, e.g. ["12","7"] becomes [12,7].
                    categoryArray.put(Integer.parseInt(mCat));
                }
                json.put("categoryId", categoryArray);
            } else if (catIdList.size() > 0) {
                // Parsing then reformatting sends only the first id, normalised, e.g. "007"
                // becomes "7".
                json.put("feedId", String.valueOf(Integer.parseInt(catIdList.get(0))));
            }
            // The request always asks for page 1 whatever pageId is given.
            json.put("pageId", 1);
            json.put("perPage", perPage);

            // networkType is 0 on a mobile connection and 1 otherwise. Both send the measured
            // speed.
            if (Connectivity.isConnectedMobile(context)) {
                json.put("networkType", 0);
                json.put("networkSpeed", Connectivity.networkSpeed(context));
            } else {
                json.put("networkType", 1);
                json.put("networkSpeed", Connectivity.networkSpeed(context));
            }
            // "filters" and "sorts" are left out entirely when null or empty, rather than sent
            // empty.
            if (jsonArrayContainingFilters != null && jsonArrayContainingFilters.length() > 0)
                json.put("filters", jsonArrayContainingFilters);
            if (jsonObjectContainingSort != null && jsonObjectContainingSort.length() > 0)
                json.put("sorts", jsonObjectContainingSort);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Rebuilds both lists from a count response. Each applied filter with values becomes a
     * selected parent whose children are its chosen values, selected, with index ids. Every applied
     * value is also gathered into listLeft.
     */
    private void setFilterParentAndChild(List<DisplayFilters> list, AppiedFilterSort appiedFilterSort, AppliedFilters appliedFilters) {
        List<String> listLeft = new ArrayList<>();

        if (list != null && list.size() > 0) {
            dynamicFilterParentObject = new ArrayList<>();
            this.appliedFilters = appliedFilters.filters;
            for (FiltersParams filtersParams : this.appliedFilters) {
                mFilterChildren = new ArrayList<>();
                if (filtersParams.filtersData != null && filtersParams.filtersData.size() > 0) {
                    for (int j = 0; j < filtersParams.filtersData.size(); j++) {
                        listLeft.add(filtersParams.filtersData.get(j));
                        mFilterChildren.add(new FilterChild(filtersParams.filtersData.get(j), true, j));
                    }
                    dynamicFilterParentObject.add(new FilterParent(filtersParams.name, filtersParams.name, "Multi Select",
                            true, mFilterChildren, 0, ""));
                }
            }
        } else {
            // The applied list is emptied even when the response has no display filters, and a
            // toast is shown then.
            dynamicFilterParentObject = new ArrayList<>();
        }

        List<FilterParent> filterParentList = new ArrayList<>();
        List<FilterChild> filterChildList;
        if (list != null && list.size() > 0) {
            for (DisplayFilters filtersParams : list) {
                filterChildList = new ArrayList<>();
                if (list.size() > 0) {
                    int count = 0;
                    boolean isSelected = false;
                    // Children come from the group's own values, marked selected when the value
                    // is among the applied values. For example, two matching values give count 2
                    // and a selected parent.
                    for (int j = 0; j < filtersParams.filtersDataV2.size(); j++) {
                        String value = filtersParams.filtersDataV2.get(j).filterItem;
                        if (listLeft.contains(value)) {
                            filterChildList.add(new FilterChild(value, true, j));
                            count = count + 1;
                            isSelected = true;
                        } else {
                            filterChildList.add(new FilterChild(value, false, j));
                        }
                    }
                    filterParentList.add(new FilterParent(filtersParams.name, filtersParams.esFilterName, "Multi Select", isSelected,
                            filterChildList, count, ""));
                }
            }

            if (filterParentList.size() > 0) {
                filterParentObjectList = filterParentList;
                // Clearing isFirstLaunch before initData stops initData from sending another count
                // request. Otherwise each count response would rebuild the lists and start a new
                // count.
                isFirstLaunch = false;
                initData();
            } else {
                ToastUtils.showToast(getActivity(), mContext.getResources().getString(R.string.txt_filter_error));
            }
        } else {
            ToastUtils.showToast(getActivity(), mContext.getResources().getString(R.string.txt_filter_error1));
        }
    }

    /**
     * Unselects every child and parent and zeroes their counts, then reloads with isFirstLaunch
     * set so a fresh count is requested. Nothing happens when the list is null or empty.
     */
    public void clearFilterRequestMain() {
        if (filterParentObjectList != null && filterParentObjectList.size() > 0) {
            for (int i = 0; i < filterParentObjectList.size(); i++) {
                for (int j = 0; j < filterParentObjectList.get(i).mFilterDatas.size(); j++) {
                    filterParentObjectList.get(i).mFilterDatas.get(j).isSelected = false;
                }
                filterParentObjectList.get(i).isSelected = false;
                filterParentObjectList.get(i).mCount = 0;
            }
            if (filterParentObjectList != null && filterParentObjectList.size() > 0) {
                isFirstLaunch = true;
                initData();
            } else {
                ToastUtils.showToast(getActivity(), mContext.getResources().getString(R.string.txt_filter_error1));
            }
        }
    }
}
