package com.melrovex.app.features.oba.ui.policydetails;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrovex.app.R;
import com.melrovex.app.features.oba.ui.policydetails.model.PolicyDetails;

import java.util.ArrayList;

/**
 * Shows one policy's title and description, both rendered from HTML, taken from the list passed in
 * the "value" extra.
 */
public class PolicyDetailsActivity extends AppCompatActivity {

    private Unbinder unbinder;
    @BindView(R.id.policy_title)
    TextView titles;
    @BindView(R.id.policy_description)
    TextView description;

    PolicyDetails singlePolicyObj;
    String titleAsString = "",descriptionAsString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_details);
        // Binding looks the views up in the window's decor view, so it has to run after
        // setContentView.
        unbinder = ButterKnife.bind(this);

        if (getIntent().hasExtra("value")) {
            // The extra must be an ArrayList of PolicyDetails. Only its first element is shown.
            singlePolicyObj = (PolicyDetails) ((ArrayList) getIntent().getSerializableExtra("value")).get(0);
        }
        if (singlePolicyObj.title != null) {
            titleAsString = singlePolicyObj.title;
        }
        // The title may carry HTML markup, which fromHtml turns into styled text.
        titles.setText(Html.fromHtml(titleAsString));

        if (singlePolicyObj.description != null) {
            descriptionAsString = singlePolicyObj.description;
        }
        Spanned spanned = Html.fromHtml(descriptionAsString);
        description.setText(spanned);
    }


    /**
     * Public with a single View parameter so it can serve as an onClick handler declared in the
     * layout.
     */
    public void back(View view) {
        super.onBackPressed();
    }
}
