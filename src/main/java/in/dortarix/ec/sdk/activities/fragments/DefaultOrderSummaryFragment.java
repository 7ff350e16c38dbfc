package in.dortarix.ec.sdk.activities.fragments;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import in.dortarix.ec.sdk.R;
import in.dortarix.ec.sdk.activities.ExpressCheckoutActivity;
import in.dortarix.ec.sdk.activities.ui.AccordionAnimation;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Collapsible order header. It needs the arguments "closedModeTitle", "openModeTitle", "keys" and
 * "values", and it must be hosted by ExpressCheckoutActivity, or the casts and reads below throw.
 */
public class DefaultOrderSummaryFragment extends Fragment {

    public static final String TAG = "DefaultOrderSummaryFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.default_order_summary, container, false);

        // Index layout is fixed: 0 closed background, 1 open background, 2 closed text colour, 3
        // open text colour, 4 and 5 logos. The click listener reads the same indices, so keep this
        // order.
        final int[] VAL = ((ExpressCheckoutActivity) getActivity()).getResourceIdsForCustomThemeAttrs(
                R.attr.orderSummaryClosedBackground, R.attr.orderSummaryOpenBackground,
                R.attr.orderSummaryClosedTextColor, R.attr.orderSummaryOpenTextColor,
                R.attr.merchantLogo1, R.attr.merchantLogo2);

        Bundle args = getArguments();

        TextView closedTextView = (TextView) root.findViewById(R.id.order_summary_main_title);
        closedTextView.setText(args.getCharSequence("closedModeTitle"));
        closedTextView.setTextColor(getResources().getColor(VAL[2]));

        TextView openTextView = (TextView) root.findViewById(R.id.order_summary_secondary_title);
        openTextView.setText(args.getCharSequence("openModeTitle"));
        openTextView.setTextColor(getResources().getColor(VAL[3]));

        ImageView img = (ImageView) root.findViewById(R.id.merchant_icon);
        img.setImageResource(VAL[4]);

        ImageButton orderSummaryActivator = (ImageButton) root.findViewById(R.id.order_summary_button);
        orderSummaryActivator.setImageResource(R.drawable.invoice);
        // The header starts closed: invoice icon tinted with the open background colour, the same
        // state close() returns to.
        orderSummaryActivator.setColorFilter(getResources().getColor(VAL[1]), PorterDuff.Mode.MULTIPLY);

        orderSummaryActivator.setOnClickListener(new OrderSummaryButtonClickListener(
                (LinearLayout) root,
                (LinearLayout) root.findViewById(R.id.order_summary_contents),
                (ImageButton) root.findViewById(R.id.order_summary_button),
                (TextSwitcher) root.findViewById(R.id.title_text), VAL

        ));

        TableLayout tl = (TableLayout) root.findViewById(R.id.order_summary_table);
        List<CharSequence> keys = args.getCharSequenceArrayList("keys");
        List<CharSequence> values = args.getCharSequenceArrayList("values");
        // keys and values are parallel lists. values needs at least as many entries as keys; any
        // extra values are ignored.
        for (int i = 0; i < keys.size(); i++) {
            tl.addView(generateRow(keys.get(i), values.get(i)));
        }

        return root;
    }

    private TableRow generateRow(CharSequence name, CharSequence value) {
        TableRow row = new TableRow(getContext());
        // Each row gets its own bordered background, and the two cells each get weight 0.5, so key
        // and value split the row width evenly.
        row.setBackgroundDrawable(getResources().getDrawable(R.drawable.accordion_border));

        TextView rowKey = new TextView(getContext());
        TextView rowValue = new TextView(getContext());
        rowValue.setTextIsSelectable(true);

        rowKey.setTypeface(null, Typeface.ITALIC);


        TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT);

        rowKey.setText(name);
        rowValue.setText(value);

        TableRow.LayoutParams rowParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT, 0.5f);

        row.addView(rowKey, rowParams);
        row.addView(rowValue, rowParams);


        row.setLayoutParams(tableLayoutParams);

        float scale = getResources().getDisplayMetrics().density;
        // Converts 15dp to pixels, rounding to nearest: density 2.0 gives 30.5, stored as 30;
        // density 1.5 gives 23.
        int fifteenDp = (int) (15 * scale + 0.5f);
        row.setPadding(fifteenDp, fifteenDp, fifteenDp, fifteenDp);

        return row;
    }


    /**
     * Toggles the header between closed and open. isOpen starts false to match the initial closed
     * layout built in onCreateView.
     */
    private static final class OrderSummaryButtonClickListener implements View.OnClickListener {

        private AccordionAnimation orderSummaryAnimator;
        private boolean isOpen = false;
        private TransitionDrawable backgroundAnim;
        private ObjectAnimator openButtonToCloseButton;
        private ObjectAnimator closeButtonToOpenButton;
        /**
         * Held weakly, so the listener does not keep these views reachable; open() and close()
         * call get() and expect them still attached.
         */
        private WeakReference<TextSwitcher> textRef;
        private WeakReference<ImageView> merchantLogo;
        private @DrawableRes
        int merchantLogo1, merchantLogo2;

        public OrderSummaryButtonClickListener(LinearLayout topbar, LinearLayout orderSummary,
                                        final ImageButton orderSummaryActivator,
                                        TextSwitcher textSwitcher, final int[] VAL) {
            final Resources res = topbar.getResources();

            orderSummaryAnimator = new AccordionAnimation(orderSummary);

            // Layer 0 is the closed colour, layer 1 the open colour. startTransition fades towards
            // layer 1, and reverseTransition fades back to layer 0.
            backgroundAnim = new TransitionDrawable(new Drawable[]{
                    new ColorDrawable(res.getColor(VAL[0])),
                    new ColorDrawable(res.getColor(VAL[1]))
            });
            topbar.setBackgroundDrawable(backgroundAnim);

            // Set in/out animations on TextSwitcher
            Animation textSwitchIn = AnimationUtils.loadAnimation(topbar.getContext(), android.R.anim.slide_in_left);
            textSwitchIn.setInterpolator(topbar.getContext(), android.R.anim.decelerate_interpolator);
            textSwitcher.setInAnimation(textSwitchIn);
            Animation textSwitchOut = AnimationUtils.loadAnimation(topbar.getContext(), android.R.anim.slide_out_right);
            textSwitchOut.setInterpolator(topbar.getContext(), android.R.anim.decelerate_interpolator);
            textSwitcher.setOutAnimation(textSwitchOut);
            textRef = new WeakReference<TextSwitcher>(textSwitcher);

            // Looked up inside topbar, so the merchant icon must live in the root layout passed
            // here.
            merchantLogo = new WeakReference<ImageView>((ImageView) topbar.findViewById(R.id.merchant_icon));

            // The flip runs in two halves. It rotates to 90 degrees, where the button is edge-on,
            // and the icon and tint are swapped while unseen. It then continues from 90 to 180. At
            // 150 ms each, the whole flip lasts 300 ms, the same as the background fade.
            openButtonToCloseButton = ObjectAnimator.ofFloat(orderSummaryActivator, View.ROTATION_Y, 0.0f, 90.0f);
            openButtonToCloseButton.setDuration(150);
            openButtonToCloseButton.setInterpolator(new AccelerateDecelerateInterpolator());
            openButtonToCloseButton.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    orderSummaryActivator.setColorFilter(res.getColor(VAL[0]), PorterDuff.Mode.MULTIPLY);
                    orderSummaryActivator.setImageResource(R.drawable.cross);

                    ObjectAnimator oa = ObjectAnimator.ofFloat(orderSummaryActivator, View.ROTATION_Y, 90.0f, 180.0f);
                    oa.setInterpolator(new AccelerateDecelerateInterpolator());
                    oa.setDuration(150);
                    oa.start();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }


            });


            // The explicit start value of 0 resets the 180 degrees left by opening at once. This
            // first half takes 300 ms and the second 150 ms, so closing lasts 450 ms.
            closeButtonToOpenButton = ObjectAnimator.ofFloat(orderSummaryActivator, View.ROTATION_Y, 0.0f, 90.0f);
            closeButtonToOpenButton.setDuration(300);
            closeButtonToOpenButton.setInterpolator(new AccelerateDecelerateInterpolator());

            closeButtonToOpenButton.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    orderSummaryActivator.setColorFilter(res.getColor(VAL[1]), PorterDuff.Mode.MULTIPLY);
                    orderSummaryActivator.setImageResource(R.drawable.invoice);

                    ObjectAnimator oa = ObjectAnimator.ofFloat(orderSummaryActivator, View.ROTATION_Y, 90.0f, 0.0f);
                    oa.setInterpolator(new AccelerateDecelerateInterpolator());
                    oa.setDuration(150);
                    oa.start();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }


            });

            merchantLogo1 = VAL[4];
            merchantLogo2 = VAL[5];
        }

        @Override
        public void onClick(View view) {
            if (!isOpen) open();
            else close();

            // Flipped after the action, so open() always runs from the closed state and close()
            // from the open one.
            isOpen = !isOpen;
        }

        public void open() {
            orderSummaryAnimator.openAccordion();
            backgroundAnim.startTransition(300);
            openButtonToCloseButton.start();
            // A TextSwitcher holds two children and wraps around, so either call swaps the visible
            // title.
            textRef.get().showPrevious();
            // Open state shows logo 2; close() puts back logo 1.
            merchantLogo.get().setImageResource(merchantLogo2);
        }

        public void close() {
            orderSummaryAnimator.closeAccordion();
            backgroundAnim.reverseTransition(300);
            closeButtonToOpenButton.start();
            textRef.get().showNext();
            merchantLogo.get().setImageResource(merchantLogo1);
        }
    }
}
