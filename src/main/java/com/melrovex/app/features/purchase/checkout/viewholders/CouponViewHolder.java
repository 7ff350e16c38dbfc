package com.melrovex.app.features.purchase.checkout.viewholders;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.purchase.cart.model.Coupon;
import com.melrovex.app.features.purchase.checkout.adapter.PromoCodeAdapter;
import com.melrovex.app.features.purchase.payment.interactor.ApplyCodeInterface;
import com.melrovex.app.features.purchase.payment.model.PromoCoupons;
import com.melrovex.app.features.purchase.payment.ui.PaymentInteractionListener;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.utils.SweetAlertDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

/**
 * Checkout row for coupon entry. It shows exactly one of data1, data2 or data3, depending on the
 * bound Coupon.
 */
public class CouponViewHolder extends RecyclerView.ViewHolder {
    PaymentInteractionListener paymentInteractionListener;
    Coupon coupon;
    @BindView(R.id.edittextApplyCoupon)
    TextInputEditText edittextApplyCoupon;
    @BindView(R.id.apply)
    TextView applyCoupon;
    @BindView(R.id.textViewRemoveCoupon)
    AppCompatTextView textViewRemoveCoupon;
    @BindView(R.id.textviewApplycouponItemview)
    AppCompatTextView textviewApplycouponItemview;
    @BindView(R.id.data1)
    LinearLayout data1;
    @BindView(R.id.data2)
    LinearLayout data2;
    @BindView(R.id.data3)
    RelativeLayout data3;
    @BindView(R.id.RemoveCoupon)
    AppCompatTextView removeCoupon;
    @BindView(R.id.mTextinputlayoutApplyCoupon)
    TextInputLayout couponLayout;
    public Coupon coupons;
    ApplyCodeInterface applyCodeInterface;

    /**
     * The listeners read the coupon field when clicked, not when created. They act on whatever
     * setCouponView last bound, so it must run before any click.
     */
    public CouponViewHolder(View itemView, PaymentInteractionListener paymentInteractionListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.paymentInteractionListener = paymentInteractionListener;
        data1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paymentInteractionListener.onCouponClick(coupon);
            }
        });
        applyCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field shows an inline error instead of calling the listener. Whitespace
                // is not trimmed, so a single space counts as a code.
                if (edittextApplyCoupon.getText().toString().length() > 0) {
                    // This writes the typed code into the bound Coupon itself before the listener
                    // is told.
                    coupon.code = edittextApplyCoupon.getText().toString();
                    paymentInteractionListener.onCouponClick(coupon);
                } else {
                    couponLayout.setErrorEnabled(true);
                    couponLayout.setError(edittextApplyCoupon.getContext().getString(R.string.please_enter_valid_coupon));
                }
            }
        });
        edittextApplyCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (coupon.getList() != null) {
                    coupon.getList().size();

                }

            }
        });
        removeCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only "Yes" forwards the coupon to the listener; "No" just closes the dialog.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(removeCoupon.getContext(), 3).setTitleText("Remove coupon!").setContentText("Are you sure you want to remove the coupon "
                        + coupon.code + "?").setConfirmText("Yes").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        coupon.isCouponApplied = true;
                        paymentInteractionListener.onCouponClick(coupon);
                    }
                }).setCancelButton("No", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
                sweetAlertDialog.show();
            }
        });
    }


    /**
     * Holders are recycled, so this must run on every bind to replace the coupon and redraw the
     * row.
     */
    public void setCouponView(Coupon coupon) {
        this.coupon = coupon;
        initView();
    }

    private void initView() {
        // All three sections are hidden first, so exactly one is visible once the branches below
        // finish.
        data1.setVisibility(View.GONE);
        data2.setVisibility(View.GONE);
        data3.setVisibility(View.GONE);

        // Only a null code gives the entry state. An empty-string code is not null, so it shows
        // the apply state.
        if (coupon.code == null) {
            textviewApplycouponItemview.setText(R.string.apply_coupon);
            edittextApplyCoupon.setHint("Enter your coupon code");
            edittextApplyCoupon.requestFocus();
            data1.setVisibility(View.VISIBLE);
            data2.setVisibility(View.GONE);
            data3.setVisibility(View.GONE);

        } else {
            if (!coupon.isCouponApplied) {
                applyCoupon.setText(R.string.apply_text);
                data1.setVisibility(View.GONE);
                data2.setVisibility(View.VISIBLE);
                data3.setVisibility(View.GONE);
            } else {
                data2.setVisibility(View.GONE);
                data1.setVisibility(View.GONE);
                data3.setVisibility(View.VISIBLE);
                // The code is upper-cased with the default locale before it goes into the
                // coupon_applied format, e.g. "save10" becomes "SAVE10".
                textViewRemoveCoupon.setText(String.format(textViewRemoveCoupon.getContext().getString(R.string.coupon_applied), coupon.code.toUpperCase()));
                removeCoupon.setText(R.string.remove);
            }
        }
    }

    /**
     * Builds a new bottom sheet on every call. For a null or empty list, a toast appears, but the
     * sheet is still shown with none of its buttons wired.
     */
    public void openBottomSheetCoupon(Context mContext, ArrayList<PromoCoupons> promoCode) {
        final BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        dialog.setContentView(R.layout.promo_code_layout);
        ImageView imageArrowleft = dialog.findViewById(R.id.img_arrow_left);
        AppCompatButton btnApply = dialog.findViewById(R.id.btn_apply);
        GradientDrawable shapeDrawablemore = new GradientDrawable();
        shapeDrawablemore.setShape(GradientDrawable.RECTANGLE);
        // Color.parseColor throws IllegalArgumentException unless the stored value parses as a
        // color such as "#RRGGBB".
        shapeDrawablemore.setColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));
        // GradientDrawable takes the radius in pixels, so 10.0f is not scaled for screen density.
        shapeDrawablemore.setCornerRadius(10.0f);
        btnApply.setBackgroundDrawable(shapeDrawablemore);
        TextInputLayout edt_check_coupon_codelayout = dialog.findViewById(R.id.edt_check_coupon_codelayout);
        TextInputEditText edtCouponCode = dialog.findViewById(R.id.edt_coupon_code);
        ProximaNovaTextViewRegular btnCouponCode = dialog.findViewById(R.id.btn_check_code);
        btnCouponCode.setTextColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));
        RecyclerView recycler_promo_code = dialog.findViewById(R.id.recycler_promo_code);
        recycler_promo_code.setLayoutManager(new LinearLayoutManager(mContext));
        if (promoCode != null && promoCode.size() > 0) {
            // Picking a promo stores it in coupons and copies its code into the field, which also
            // runs the TextWatcher below.
            PromoCodeAdapter promoCodeAdapter = new PromoCodeAdapter(null, mContext, promoCode, dialog, new ApplyCodeInterface() {
                @Override
                public void applyCode(Coupon couponList) {
                    coupons = couponList;
                    edtCouponCode.setText(couponList.code);
                }
            });
            recycler_promo_code.setAdapter(promoCodeAdapter);
            edtCouponCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Filtering starts only at three characters: "SA" does nothing and "SAV"
                    // filters. Deleting back to two characters leaves the last filter in place.
                    if (editable != null && editable.length() > 2) {
                        promoCodeAdapter.getFilter().filter(editable.toString());
                    } else if (editable != null && editable.length() == 0) {
                        promoCodeAdapter.getFilter().filter("");
                    }
                }
            });
            btnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This button checks the bound row's isCouponApplied flag. The check-code
                    // button below checks the stored coupon discount instead.
                    if (!coupon.isCouponApplied) {
                        // coupons holds the last promo picked, in this or an earlier sheet. If
                        // none was ever picked it is null, and it is passed as is.
                        paymentInteractionListener.onCouponClick(coupons);
                    } else {
                        edt_check_coupon_codelayout.setError("Coupon is Already Applied");
                        edt_check_coupon_codelayout.setErrorTextColor(ColorStateList.valueOf(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor())));
                    }
                }
            });
            btnCouponCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any non-empty stored coupon discount counts as a coupon already applied.
                    if (PreferenceManager.getInstance(mContext).getCouponDiscount() != null
                            && PreferenceManager.getInstance(mContext).getCouponDiscount().length() != 0) {
                        edt_check_coupon_codelayout.setError("Coupon is Already Applied");
                        edt_check_coupon_codelayout.setErrorTextColor(ColorStateList.valueOf(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor())));
                    } else {
                        paymentInteractionListener.onCouponClick(coupons);
                    }
                }
            });
            imageArrowleft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } else {
            Toast.makeText(mContext, "Coupon is not available", Toast.LENGTH_LONG).show();
        }
        dialog.show();
    }

    private void setupFullHeight(BottomSheetDialog dialog, Context mContext) {
        // design_bottom_sheet is the Material container that BottomSheetDialog wraps the content
        // in.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);

        bottomSheet.setBackgroundColor(Color.WHITE);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        int windowHeight = getWindowHeight(mContext);
        // With no layout params, the height stays as it is, but the sheet is still expanded.
        if (layoutParams != null) {
            layoutParams.height = windowHeight;
        }
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * If mContext is not an Activity, the cast fails and the exception is swallowed. The fresh
     * DisplayMetrics then gives a height of 0.
     */
    private int getWindowHeight(Context mContext) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        try {
            ((Activity) mContext).getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(displayMetrics);
        } catch (Exception e) {

        }
        return displayMetrics.heightPixels;
    }
}
