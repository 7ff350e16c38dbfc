/*
 * Builds PolicyDetailsActivity with a one-item list of PolicyDetails under the value extra. It
 * checks that the title and description views show the HTML rendered to plain words, with the tags
 * gone. No server is involved; all data comes from the Intent.
 */
package com.melrovex.app.features.oba.ui.policydetails;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.melrovex.app.R;
import com.melrovex.app.features.oba.ui.policydetails.model.PolicyDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PolicyDetailsActivityTest {

    @Test
    public void showsTheFirstPolicyOfTheExtraWithItsHtmlRendered() {
        PolicyDetails policy = new PolicyDetails();
        policy.title = "<b>Returns</b>";
        policy.description = "Within <i>7 days</i> of delivery";
        // The list goes into the Intent as a Serializable extra, and the screen is expected to
        // show its first item.
        ArrayList<PolicyDetails> policies = new ArrayList<>();
        policies.add(policy);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PolicyDetailsActivity.class)
                .putExtra("value", policies);

        PolicyDetailsActivity activity = Robolectric.buildActivity(PolicyDetailsActivity.class, intent).setup().get();

        // toString() drops the styling spans, so only the words are left to compare.
        assertEquals("Returns", ((TextView) activity.findViewById(R.id.policy_title)).getText().toString());
        assertEquals("Within 7 days of delivery",
                ((TextView) activity.findViewById(R.id.policy_description)).getText().toString());
    }
}
