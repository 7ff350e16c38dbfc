package com.melrovex.app.features.discovery.vendorBogoProducts;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrovex.app.R;
import com.melrovex.app.features.common.managers.AppiedFilterSort;
import com.melrovex.app.features.debug.payload.TrackApiTimeResponse;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryListData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryListParent;
import com.melrovex.app.features.discovery.category.CategoryPojo.FilterData;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterChild;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;
import com.melrovex.app.features.discovery.productDetail.model.SimilarProductData;
import com.melrovex.app.features.discovery.productDetail.model.SimilarProductParent;
import com.melrovex.app.helper.analytics.CleverTapAnalytics;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.DialogUtil;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a vendor's products page by page and similar products for one item, and sends every
 * outcome to the presenter. Each successful product page also rebuilds the filter panel model.
 */
public class VendorBogoInteractor implements VendorBogoInterActorInterface {
    Context mContext;
    VendorBogoPresenterInterface categoryListPresenterInterface;
    /**
     * Holds the last non-empty filter object sent; a later request with no filters leaves it as it
     * was.
     */
    JSONObject mFinalAppliedFilter=null;
    List<FilterChild> mFilterChildren;
    List<FilterParent> mFilterParents;
    int minimum =0;
    int maximum =0;
    private static final String TAG = "CategoryListInterActor";
    public VendorBogoInteractor(Context context, VendorBogoPresenterInterface categoryListPresenterInterface) {
        this.categoryListPresenterInterface = categoryListPresenterInterface;
        this.mContext=context;
    }

    /**
     * Loads one page of products for the given vendor ids. When isFirstLoaded is true, it uses the
     * full-screen dialog and the error layout. For later pages, it uses the footer spinner and the
     * failure callback. With no connection, only the no-network alert shows and nothing is queued.
     */
    @Override
    public void getVendorBogoResponse(final Context context, ArrayList<String> vendorId, int pageNumber, int itemsPerPage, final boolean isFirstLoaded, JSONObject filterJsonObject, JSONObject sortJsonObject, final AppiedFilterSort appliedFilterSort) {
        try {
            if (Connectivity.isConnected(context)) {
                if (isFirstLoaded) {
                    categoryListPresenterInterface.showProgressDialog(context.getString(R.string.loading_products), true, false);
                } else {
                    categoryListPresenterInterface.showMoreItemsProgressBar();
                }
                JSONObject jsonobject = getCategoryJsonObject(mContext,vendorId, pageNumber, itemsPerPage, filterJsonObject, sortJsonObject);
                // The query value is built from the sorted form of the params object built above.
                String sortedJsonObject= CommonUtils.getSortedJsonObject(jsonobject);
                // URL-encoded so the braces, quotes and commas of the JSON travel as one query
                // value.
                String storeListUrl = URLConstants.getResolvedUrl(URLConstants.STORE_LIST_PRODUCT) + "?params=" + URLEncoder.encode(sortedJsonObject, "UTF-8");
                LogUtils.logD(TAG,"Sorted Url:"+storeListUrl);
                APIRequest.Builder categoryListRequestBuilder = new APIRequest.Builder<>(mContext, Request.Method.GET, CategoryListParent.class, storeListUrl, new Response.Listener<CategoryListParent>() {
                    @Override
                    public void onResponse(CategoryListParent response) {

                        if (response != null) {
                            categoryListPresenterInterface.cancelProgressDialog();
                            categoryListPresenterInterface.hideMoreItemsProgressBar();
                            // s is the status flag: 0 shows the server message in the error
                            // layout, 1 is success, and any other value is routed like an empty
                            // page.
                            if (response.s == 0) {
                                categoryListPresenterInterface.showErrorLayout(response.m);
                            } else if (response.s == 1) {
                                if(response.mCategoryListData!=null) {
                                    // Products, filters and category details are updated only for
                                    // a non-empty page. An empty first page shows the error
                                    // layout; an empty later page goes to the failure callback.
                                    if (response.mCategoryListData.products.size() > 0) {
                                        CategoryListData categoryListData = response.mCategoryListData;
                                        categoryListPresenterInterface.onStoreProductApiSuccess(categoryListData);
                                        // The filter panel is rebuilt from every successful page,
                                        // with children from appliedFilterSort marked as applied.
                                        setFilterParentAndChild(response.mCategoryListData.funnelOptions.filters, appliedFilterSort);
                                        categoryListPresenterInterface.categoryDetails(response.mCategoryListData.categoryDetails);
                                    } else {
                                        if (isFirstLoaded) {
                                            categoryListPresenterInterface.showErrorLayout(response.m);
                                        } else {
                                            categoryListPresenterInterface.onnStoreProductistApiFailure(response.m);
                                        }
                                    }
                                }else {
                                    if(isFirstLoaded) {
                                        categoryListPresenterInterface.showErrorLayout(response.m);
                                    }else {
                                        categoryListPresenterInterface.onnStoreProductistApiFailure(response.m);
                                    }
                                }
                            }else{
                                if(isFirstLoaded) {
                                    categoryListPresenterInterface.showErrorLayout(response.m);
                                }else {
                                    categoryListPresenterInterface.onnStoreProductistApiFailure(response.m);
                                }
                            }
                        } else {
                            categoryListPresenterInterface.onnStoreProductistApiFailure(context.getString(R.string.something_s_not_right));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        categoryListPresenterInterface.cancelProgressDialog();
                        categoryListPresenterInterface.hideMoreItemsProgressBar();
                        OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                        // Only a 500 with a body tries to read the server's "m" message. A body
                        // that is not JSON or lacks "m" falls back to the generic server error
                        // text. Other status codes report no products found, and a missing network
                        // response shows the error layout.
                        if (error != null && error.networkResponse != null) {
                            if(error.networkResponse.statusCode == 500) {
                                categoryListPresenterInterface.showErrorLayout(error.getMessage());
                                if (error.networkResponse.data != null) {
                                    JSONObject jObj;
                                    try {
                                        String responseBody = new String(error.networkResponse.data);
                                        jObj = new JSONObject(responseBody);
                                        categoryListPresenterInterface.onnStoreProductistApiFailure(jObj.getString("m"));
                                    } catch (Exception e) {
                                        categoryListPresenterInterface.showErrorLayout(mContext.getResources().getString(R.string.servererror));
                                    }
                                }
                            }
                            else
                            {
                                categoryListPresenterInterface.onnStoreProductistApiFailure(context.getString(R.string.no_products_found));
                            }
                        } else {
                            categoryListPresenterInterface.showErrorLayout("Server Error");
                        }
                    }
                });

                if (jsonobject != null) {
                    // The same params are sent in the request body as well as in the URL.
                    categoryListRequestBuilder.setRequestBody(jsonobject.toString());
                }
                APIRequest categoryListRequest = categoryListRequestBuilder.build();
                // Tagged by response class, so pending product requests can be cancelled together
                // through Volley's cancelAll(tag).
                categoryListRequest.setTag(CategoryListParent.class);
                VolleyUtil.getInstance(mContext).addToRequestQueue(categoryListRequest);
            } else {
                DialogUtil.showNoNetworkAlert(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            categoryListPresenterInterface.onnStoreProductistApiFailure(context.getString(R.string.something_s_not_right));
        }
    }



    /**
     * Fetches products similar to productId behind a blocking dialog. The receipt time is logged
     * on success and on error alike.
     */
    @Override
    public void getSimilarProduct(final Context context, final String productId) {
        try {
            if (Connectivity.isConnected(context)) {
                categoryListPresenterInterface.showProgressDialog(context.getString(R.string.fetching_items), true, false);
                final TrackApiTimeResponse trackApiTimeResponse = new TrackApiTimeResponse(context);
                APIRequest.Builder similarProductBuilder = new APIRequest.Builder<>(context, Request.Method.POST, SimilarProductParent.class,
                        URLConstants.getDorvanexResolvedUrl(URLConstants.SIMILAR_PRODUCT), new Response.Listener<SimilarProductParent>() {
                    @Override
                    public void onResponse(SimilarProductParent response) {
                        trackApiTimeResponse.insertApiDetailsToDbWithReceivedTime(URLConstants.SIMILAR_PRODUCT, System.currentTimeMillis(), DateFormat.getDateTimeInstance().format(new Date()));

                        categoryListPresenterInterface.cancelProgressDialog();
                        if (response != null) {
                            // Success needs status 1 and at least one product; anything else
                            // passes the server message to the failure callback.
                            if (response.s == 1 &&response.similarProductData!=null&& response.similarProductData.products.size() > 0) {
                                SimilarProductData similarProductData = response.similarProductData;
                                categoryListPresenterInterface.onSimilarProductApiSuccess(similarProductData);
                                CleverTapAnalytics.getInstance(mContext).simialrProductEventTrack(mContext,"CategoryListPage", "", "" ,productId);
                            } else {
                                categoryListPresenterInterface.onSimilarProductApiFailure(response.m);
                            }
                        } else {
                            categoryListPresenterInterface.onSimilarProductApiFailure(context.getString(R.string.server_issue));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        trackApiTimeResponse.insertApiDetailsToDbWithReceivedTime(URLConstants.SIMILAR_PRODUCT, System.currentTimeMillis(), DateFormat.getDateTimeInstance().format(new Date()));

                        OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                        categoryListPresenterInterface.cancelProgressDialog();
                        int message = R.string.something_s_not_right;
                        // A 404 means there are no similar products; every other error gets the
                        // generic message.
                        if (error.networkResponse != null && error.networkResponse.statusCode == 404) {
                            // show error message no similar products found
                            message = R.string.error_similar_products_not_found;
                        }
                        categoryListPresenterInterface.onSimilarProductApiFailure(context.getResources().getString(message));
                    }
                });
                JsonObject object = new JsonObject();
                object.addProperty("productId", productId);
                similarProductBuilder.setRequestBody(object.toString());
                APIRequest similarProductRequest = similarProductBuilder.build();
                // Tagged with TAG, unlike the product request, which is tagged by its response
                // class.
                similarProductRequest.setTag(TAG);
                VolleyUtil.getInstance(context).addToRequestQueue(similarProductRequest);
            } else {
                DialogUtil.showNoNetworkAlert(context);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds one FilterParent per server filter group. Each child is marked if it is in the
     * applied list, keeps its index within its group, and is counted. When the server sends no
     * groups, onFirstFilterLoad is not called.
     */
    private void setFilterParentAndChild(List<FilterData> filtersData, AppiedFilterSort appliedFilterSort) {
        List<FilterChild> getappliedFilterChildList = null;
        // An empty applied list is treated the same as none, so no child is marked.
        if(appliedFilterSort!=null&&appliedFilterSort.getAppliedChildList()!=null&&appliedFilterSort.getAppliedChildList().size()>0)
        {
            getappliedFilterChildList = appliedFilterSort.getAppliedChildList();
        }

        mFilterParents = new ArrayList<FilterParent>();
        if (filtersData != null && filtersData.size() > 0) {
            for (FilterData filterData : filtersData) {
                int getAppliedFilterCount = 0;
                // A new list is made for each group, so each parent holds its own children; the
                // field ends up with the last group's list.
                mFilterChildren = new ArrayList<FilterChild>();
                boolean isFilterApplied = false;
                for (int j = 0; j < filterData.filtersData.size(); j++) {
                    // Matching relies on equals() of the child data type. Example: children A, B,
                    // C with applied [B] marks B, giving count 1 and isFilterApplied true.
                    if(getappliedFilterChildList!=null&&getappliedFilterChildList.contains(filterData.filtersData.get(j))){
                        mFilterChildren.add(new FilterChild(filterData.filtersData.get(j), true, j));
                        getAppliedFilterCount = getAppliedFilterCount + 1;
                        isFilterApplied = true;
                    }else {
                        mFilterChildren.add(new FilterChild(filterData.filtersData.get(j), false, j));
                    }
                }
                mFilterParents.add(new FilterParent(filterData.name, filterData.esFilterName, filterData.selectType, isFilterApplied, mFilterChildren, getAppliedFilterCount,filterData.apiKey));
            }
            categoryListPresenterInterface.onFirstFilterLoad(mFilterParents);

        }
    }
    /**
     * Builds the request params: vendorId, pageId, perPage, and filters and sorts only when they
     * are non-empty. The page number is sent as pageId, so page 3 with 20 per page adds "pageId":3
     * and "perPage":20.
     */
    public JSONObject getCategoryJsonObject(Context context,  ArrayList<String> vendorIds, int offSet, int itemPerPage, JSONObject jsonobject, JSONObject sort) {
        JSONObject mJsonObject = null;
        try {
            mJsonObject = new JSONObject();
            mJsonObject.put("vendorId",vendorIds);
            if (jsonobject != null && jsonobject.length() > 0) {
                mJsonObject.put("filters", jsonobject);
                mFinalAppliedFilter = jsonobject;
            }
            mJsonObject.put("pageId", offSet);
            mJsonObject.put("perPage", itemPerPage);
            if(sort!=null&&sort.length()>0){
                mJsonObject.put("sorts", sort);
            }
        } catch (JSONException e) {
        }
        return mJsonObject;
    }
    @Override
    public void getProductsFromTagResponse() {

    }
}
