package com.melrovex.app.features.discovery.storeProducts;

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
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the store-product and similar-product requests and reports each outcome to the presenter.
 * Request errors are handled in the listeners, which run later on delivery, not in the caller's
 * try block.
 */
public class StoreProductInteractor implements StoreProductInterActorInterface {

	private static final String TAG="StoreProductInteractor";
	StoreProductPresenterInterface categoryListPresenterInterface;
	JSONObject mFinalAppliedFilter = null;
	List<FilterParent> mFilterParents;
	List<FilterChild> mFilterChildren;
	int minimum = 0;
	int maximum = 0;

	Context mContext;

	public StoreProductInteractor(Context context, StoreProductPresenterInterface categoryListPresenterInterface) {
		this.categoryListPresenterInterface = categoryListPresenterInterface;
		this.mContext = context;
	}

	/**
	 * Builds the store page payload, sends it as a URL-encoded query parameter and routes the
	 * response by status flag, first-load state and product count.
	 */
	@Override
	public void getStoreProductProductResponse(final Context context, String storeId, int pageId, int perPage, boolean firstLoad, JSONObject filters, JSONObject sortId, final AppiedFilterSort appiedFilterSort) {
		try {
			// When offline, only the no-network alert is shown. No progress UI appears and no
			// presenter callback fires.
			if (Connectivity.isConnected(context)) {

				// The first page gets a modal dialog (cancelable, but not by an outside touch).
				// Later pages get the footer loader instead.
				if (firstLoad) {
					categoryListPresenterInterface.showProgressDialog(context.getString(R.string.loading_products), true, false);
				} else {
					categoryListPresenterInterface.showMoreItemsProgressBar(); // to
					// show
					// more
					// items
					// loader
				}

				//Set Json Object
				JSONObject jsonObject = getCategoryJsonObject(mContext, storeId, pageId, perPage, filters, sortId);

				String sortedJson = CommonUtils.getSortedJsonObject(jsonObject);
				// The whole payload travels in the query string. For example, {"pageId":2} encodes
				// to %7B%22pageId%22%3A2%7D.
				String path = URLConstants.getResolvedUrl(URLConstants.STORE_LIST_PRODUCT) + "?params=" + URLEncoder.encode(sortedJson, "UTF-8");

				LogUtils.logD(TAG, "Sorted Url:" + path);

				APIRequest.Builder<CategoryListParent> builder = new APIRequest.Builder<>(mContext, Request.Method.GET, CategoryListParent.class, path, new Response.Listener<CategoryListParent>() {
					@Override
					public void onResponse(CategoryListParent response) {
						if (response != null) {
							categoryListPresenterInterface.cancelProgressDialog();
							categoryListPresenterInterface.hideMoreItemsProgressBar();
							// A status of 0 always goes to the error layout, whatever the page.
							if (response.s == 0) {
								categoryListPresenterInterface.showErrorLayout(response.m);
							} else if (response.s == 1 && response.mCategoryListData != null) {
								// An empty product list on the first load means the filters
								// matched nothing. On a later page it goes to the failure
								// callback, which is how the end of paging is reported.
								if (response.mCategoryListData.products.size() > 0) {

									CategoryListData data = response.mCategoryListData;

									// The products reach the presenter before the filter groups
									// are rebuilt and before the category details are passed on.
									categoryListPresenterInterface.onStoreProductApiSuccess(response.mCategoryListData);
									setFilterParentAndChild(data.funnelOptions.filters, appiedFilterSort);

									categoryListPresenterInterface.categoryDetails(data.categoryDetails);
								} else {
									if (firstLoad) {
										categoryListPresenterInterface.showSnackBar(context.getString(R.string.no_products_found_try_again_using_different_filters));
									} else {
										categoryListPresenterInterface.onnStoreProductistApiFailure(response.m);
									}

								}
							} else {
								if (firstLoad) {
									categoryListPresenterInterface.showErrorLayout(response.m);
								} else {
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
                        // Both the modal dialog and the footer loader are cleared here.
                        categoryListPresenterInterface.cancelProgressDialog();
                        categoryListPresenterInterface.hideMoreItemsProgressBar();
						OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
						if (error != null && error.networkResponse != null) {
							// A 500 first shows the error layout. If the body parses, the server's
							// "m" text then follows through the failure callback. Any other status
							// code goes to the failure callback alone.
							switch (error.networkResponse.statusCode) {
								case 404:
									categoryListPresenterInterface.showErrorLayout("404");
									break;
								case 500:
									categoryListPresenterInterface.showErrorLayout(error.getMessage());
									if (error.networkResponse.data != null) {
										try {
											String jsonError = null;
											jsonError = new String(error.networkResponse.data, StandardCharsets.UTF_8);
											final JSONObject responseData = new JSONObject(jsonError);
                                            categoryListPresenterInterface.onnStoreProductistApiFailure(responseData.getString("m"));
										} catch (Exception e) {
											categoryListPresenterInterface.showErrorLayout("Server Error");
										}
									}
									break;
								default:
									categoryListPresenterInterface.onnStoreProductistApiFailure(context.getString(R.string.something_s_not_right));
									break;
							}
						} else {
                            // No HTTP response at all (a timeout or dropped connection) shows a
                            // generic error.
                            categoryListPresenterInterface.showErrorLayout("Server Error");
						}
					}
				});
				if (jsonObject != null) {
					builder.setRequestBody(jsonObject.toString());
				}

				APIRequest apiRequest = builder.build();

				// Both overloads use the same tag, so cancelling by this class tag drops whichever
				// store request is pending.
				apiRequest.setTag(CategoryListParent.class);
				VolleyUtil.getInstance(mContext).addToRequestQueue(apiRequest);

			} else {
				DialogUtil.showNoNetworkAlert(context);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Catches synchronous failures only, such as a non-numeric storeId or an encoding
			// error, and reports them as a generic failure.
			categoryListPresenterInterface.onnStoreProductistApiFailure(context.getString(R.string.something_s_not_right));
		}
	}


	/**
	 * Same flow as the JSONObject overload, except that the caller's filter array goes into the
	 * payload and is extended with the store id.
	 */
	@Override
	public void getStoreProductProductResponse(final Context context, String storeId, int pageId, int perPage, boolean firstLoad, JSONArray name, JSONObject sortId, final AppiedFilterSort appiedFilterSort) {
		try {
			if (Connectivity.isConnected(context)) {

				if (firstLoad) {
					categoryListPresenterInterface.showProgressDialog(context.getString(R.string.loading_products), true, false);
				} else {
					categoryListPresenterInterface.showMoreItemsProgressBar(); // to
					// show
					// more
					// items
					// loader
				}

				//Set Json Object
				JSONObject jsonObject = getCategoryJsonObject(mContext, storeId, pageId, perPage, name, sortId);

				String sortedJson = CommonUtils.getSortedJsonObject(jsonObject);
				String path = URLConstants.getResolvedUrl(URLConstants.STORE_LIST_PRODUCT) + "?params=" + URLEncoder.encode(sortedJson, "UTF-8");

				LogUtils.logD(TAG, "Sorted Url:" + path);

				APIRequest.Builder<CategoryListParent> builder = new APIRequest.Builder<>(mContext, Request.Method.GET, CategoryListParent.class, path, new Response.Listener<CategoryListParent>() {
					@Override
					public void onResponse(CategoryListParent response) {
						if (response != null) {
							categoryListPresenterInterface.cancelProgressDialog();
							categoryListPresenterInterface.hideMoreItemsProgressBar();
							if (response.s == 0) {
								categoryListPresenterInterface.showErrorLayout(response.m);
							} else if (response.s == 1 && response.mCategoryListData != null) {
								if (response.mCategoryListData.products.size() > 0) {

									CategoryListData data = response.mCategoryListData;

									categoryListPresenterInterface.onStoreProductApiSuccess(response.mCategoryListData);
									setFilterParentAndChild(data.funnelOptions.filters, appiedFilterSort);

									categoryListPresenterInterface.categoryDetails(data.categoryDetails);
								} else {
									if (firstLoad) {
										categoryListPresenterInterface.showSnackBar(context.getString(R.string.no_products_found_try_again_using_different_filters));
									} else {
										categoryListPresenterInterface.onnStoreProductistApiFailure(response.m);
									}

								}
							} else {
								if (firstLoad) {
									categoryListPresenterInterface.showErrorLayout(response.m);
								} else {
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
						if (error != null && error.networkResponse != null) {
							switch (error.networkResponse.statusCode) {
								case 404:
									categoryListPresenterInterface.showErrorLayout("404");
									break;
								case 500:
									categoryListPresenterInterface.showErrorLayout(error.getMessage());
									if (error.networkResponse.data != null) {
										try {
											String jsonError = null;
											jsonError = new String(error.networkResponse.data, StandardCharsets.UTF_8);
											final JSONObject responseData = new JSONObject(jsonError);
                                            categoryListPresenterInterface.onnStoreProductistApiFailure(responseData.getString("m"));
										} catch (Exception e) {
											categoryListPresenterInterface.showErrorLayout("Server Error");
										}
									}
									break;
								default:
									categoryListPresenterInterface.onnStoreProductistApiFailure(context.getString(R.string.something_s_not_right));
									break;
							}
						} else {
                            categoryListPresenterInterface.showErrorLayout("Server Error");
						}
					}
				});
				if (jsonObject != null) {
					builder.setRequestBody(jsonObject.toString());
				}

				APIRequest apiRequest = builder.build();

				apiRequest.setTag(CategoryListParent.class);
				VolleyUtil.getInstance(mContext).addToRequestQueue(apiRequest);

			} else {
				DialogUtil.showNoNetworkAlert(context);
			}
		} catch (Exception e) {
			e.printStackTrace();
			categoryListPresenterInterface.onnStoreProductistApiFailure(context.getString(R.string.something_s_not_right));
		}
	}

	@Override
	public void getProductsFromTagResponse() {

	}

	/**
	 * Posts the product id and shows a modal dialog that every callback path cancels.
	 */
	@Override
	public void getSimilarProduct(final Context context, final String mSimilarProductId) {
		try {
			if (Connectivity.isConnected(context)) {

				categoryListPresenterInterface.showProgressDialog(context.getString(R.string.fetching_items), true, false);

				java.lang.Class<SimilarProductParent> responseType = SimilarProductParent.class;


				String path = URLConstants.getDorvanexResolvedUrl(URLConstants.SIMILAR_PRODUCT);

				TrackApiTimeResponse trackApiTimeResponse = new TrackApiTimeResponse(context);

				APIRequest.Builder<SimilarProductParent> builder = new APIRequest.Builder<>(context, Request.Method.POST, responseType, path, new Response.Listener<SimilarProductParent>() {
					@Override
					public void onResponse(SimilarProductParent response) {

						// Logs the current wall-clock time in milliseconds together with a formatted
						// wall-clock date. The error listener records the same pair.
						trackApiTimeResponse.insertApiDetailsToDbWithReceivedTime(URLConstants.SIMILAR_PRODUCT, System.currentTimeMillis(), DateFormat.getDateTimeInstance().format(new Date()));

						categoryListPresenterInterface.cancelProgressDialog();
						if (response != null) {
							// Success needs a status of 1, non-null data and at least one product.
							// Anything else shows the server's message.
							if (response.s == 1 && response.similarProductData != null && response.similarProductData.products.size() > 0) {
								SimilarProductData data = response.similarProductData;
								categoryListPresenterInterface.onSimilarProductApiSuccess(data);
								CleverTapAnalytics.getInstance(mContext).simialrProductEventTrack(mContext, "CategoryListPage", "", "", mSimilarProductId);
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
						// Only a 404 gets the specific not-found text. Every other error,
						// including one with no response, uses the generic text.
						int errorID = R.string.something_s_not_right;
						if (error != null && error.networkResponse != null) {
							if (error.networkResponse.statusCode == 404) {
								errorID = R.string.error_similar_products_not_found;
							}
						}
						categoryListPresenterInterface.onSimilarProductApiFailure(context.getResources().getString(errorID));
					}
				});
				JsonObject jsonObject = new JsonObject();
				jsonObject.addProperty("productId", mSimilarProductId);
				builder.setRequestBody(jsonObject.toString());
				APIRequest apiRequest = builder.build();

				apiRequest.setTag(TAG);
				VolleyUtil.getInstance(context).addToRequestQueue(apiRequest);

			} else {
				DialogUtil.showNoNetworkAlert(context);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Rebuilds the filter groups from each successful page and marks the children that were
	 * already applied. Example: children [a,b,c] with applied [b] give checks false,true,false, a
	 * selectedCount of 1 and isCheck true.
	 */
	private void setFilterParentAndChild(List<FilterData> filters, AppiedFilterSort appiedFilterSort) {
		List<?> filterList = null;
		// An empty applied list is treated the same as none, so nothing is checked.
		if (appiedFilterSort != null && appiedFilterSort.getAppliedChildList() != null && appiedFilterSort.getAppliedChildList().size() > 0) {
			filterList = appiedFilterSort.getAppliedChildList();
		}

		mFilterParents = new ArrayList<>();
		if (null != filters && filters.size() > 0) {

			for (FilterData data : filters) {
				mFilterChildren = new ArrayList<>();
				boolean isCheck = false;

				// number of already applied children in this filter group
				int selectedCount = 0;
				for (int i = 0; i < data.filtersData.size(); i++) {
					// The match uses equals() between the response items and the applied children.
					if (filterList != null && filterList.contains(data.filtersData.get(i))) {
						mFilterChildren.add(new FilterChild(data.filtersData.get(i), true, i));
						isCheck = true;
						selectedCount++;
					} else {
						mFilterChildren.add(new FilterChild(data.filtersData.get(i), false, i));
					}
				}

				// A group is checked exactly when at least one of its children is.
				mFilterParents.add(new FilterParent(data.name, data.esFilterName, data.selectType, isCheck, mFilterChildren, selectedCount, data.apiKey));

			}

			// When the response has null or empty filters, the presenter is not notified and
			// mFilterParents stays empty.
			categoryListPresenterInterface.onFirstFilterLoad(mFilterParents);
		}
	}

	/**
	 * For storeId "42", page 2 and 20 per page, this produces
	 * {"filters":[{"storeId":42}],"pageId":2,"perPage":20}. Selected filters join the store's
	 * filter object: {"colour":["Red"]} gives {"filters":[{"colour":["Red"],"storeId":42}],...}.
	 */
	public JSONObject getCategoryJsonObject(Context context, String storeId, int pageId, int perPage, JSONObject selectedFilters, JSONObject sortOrderId) {
		JSONObject mCategoryJsonObj = null;
		try {
			mCategoryJsonObj = new JSONObject();
			JSONArray mJsonArray = new JSONArray();
			// A copy, so that the store id put below stays out of the caller's filters.
			JSONObject mJsonObjectFilter = selectedFilters != null ? new JSONObject(selectedFilters.toString()) : new JSONObject();
			// A null or non-numeric storeId throws NumberFormatException. That is not a
			// JSONException, so it reaches the caller's catch.
			mJsonObjectFilter.put("storeId", Integer.parseInt(storeId));

			if (selectedFilters != null && selectedFilters.length() > 0) {
				JSONArray array = new JSONArray();
				array.put(mJsonObjectFilter);
				mCategoryJsonObj.put("filters", array);
				// Both branches send the one filter object built above. A non-empty selection is
				// also kept in mFinalAppliedFilter, and an empty one leaves the previous value in
				// place.
				mFinalAppliedFilter = selectedFilters;
			} else {
				JSONArray array = new JSONArray();
				array.put(mJsonObjectFilter);
				mCategoryJsonObj.put("filters", array);
			}
			mCategoryJsonObj.put("pageId", pageId);
			mCategoryJsonObj.put("perPage", perPage);
			// "sorts" is left out entirely when the sort object is null or empty.
			if (sortOrderId != null && sortOrderId.length() > 0) {
				mCategoryJsonObj.put("sorts", sortOrderId);
			}
		} catch (JSONException e) {
		}

		// The object is created before any put can throw, so a JSONException returns a partly
		// filled object rather than null.
		return mCategoryJsonObj;
	}

	public JSONObject getCategoryJsonObject(Context context, String storeId, int pageId, int perPage, JSONArray selectedFilters, JSONObject sortOrderId) {
		JSONObject mCategoryJsonObj = null;
		try {
			mCategoryJsonObj = new JSONObject();
			JSONObject mJsonObjectFilter = new JSONObject();
			mJsonObjectFilter.put("storeId", Integer.parseInt(storeId));
			if (selectedFilters != null && selectedFilters.length() > 0) {
				// This appends to the caller's array in place. Reusing one array across calls adds
				// one more storeId entry each time.
				selectedFilters.put(mJsonObjectFilter);
				mCategoryJsonObj.put("filters", selectedFilters);
			} else {
				JSONArray array = new JSONArray();
				array.put(mJsonObjectFilter);
				mCategoryJsonObj.put("filters", array);
			}
			mCategoryJsonObj.put("pageId", pageId);
			mCategoryJsonObj.put("perPage", perPage);
			if (sortOrderId != null && sortOrderId.length() > 0) {
				mCategoryJsonObj.put("sorts", sortOrderId);
			}
		} catch (JSONException e) {
		}

		return mCategoryJsonObj;
	}

}
