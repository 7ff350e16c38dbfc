/*
 * Ties a screen's mic button to Android speech recognition, sends the recognized words with the
 * screen's name, type, voice state and customer id to the assistant endpoint, and dispatches the
 * returned action. List actions go to the DataIndexing the screen registered, purchase actions go
 * to its IAction, and anything else is read aloud through a TextToSpeech engine that is created
 * lazily. The screen must pass results for REQUEST_CODE_SPEECH_INPUT to translate itself, because
 * recognition returns through its onActivityResult.
 */
package com.melrovex.app.features.common.managers.voice;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melrovex.app.R;
import com.melrovex.app.features.common.managers.voice.customview.DataIndexing;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.voice.GenAIActionResponse;
import com.melrovex.app.helper.voice.GenAIActionResponseD;
import com.melrovex.app.helper.voice.Payload;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Locale;

/**
 * The shop assistant of a screen: the mic button starts speech recognition (request 501, whose
 * result the screen hands to translate), the words go to the assistant, and the action it answers
 * is carried out on the screen: select or scroll a listed product, buy it, check out or place the
 * order. Prompts are read aloud.
 */
public class VoiceAssistantManager {

    private static final String TAG = "VoiceAssistantManager";
    /**
     * Resolved through URLConstants.getDorvanexResolvedUrl on each translate call.
     */
    public static final String VOICE_ACTION = "/api/v1/assistant/voiceAction";
    public static final int REQUEST_CODE_SPEECH_INPUT = 501;

    private final int screenType;
    private final String screen;
    private final Activity activity;
    private final FloatingActionButton fab;
    private final IAction action;
    /**
     * dataIndexing and productList stay null until the screen sets them, and select and scroll do
     * nothing until both are present.
     */
    private DataIndexing dataIndexing;
    private List<CategoryProducts> productList;
    /**
     * The current value goes into every request body, so the assistant reads commands against the
     * state the screen last set.
     */
    private int screenState;
    /**
     * Created on the first prompt and shut down when the owning activity is destroyed.
     */
    private TextToSpeech textToSpeech;

    /**
     * @param screenType 0 for a product list, 1 for the cart and order screens
     * @param screenState the voice state the screen starts in
     */
    public VoiceAssistantManager(int screenType, int screenState, String screen, Activity activity, FloatingActionButton fab, IAction action) {
        this.screenType = screenType;
        this.screenState = screenState;
        this.screen = screen;
        this.activity = activity;
        this.fab = fab;
        this.action = action;
        // With no button, speech input is not wired here; act still passes that null view to the
        // IAction callbacks.
        if (fab != null) {
            fab.setOnClickListener(v -> listen());
        }
    }

    public void setDataIndexing(DataIndexing dataIndexing) {
        this.dataIndexing = dataIndexing;
    }

    public void setProductList(List<CategoryProducts> productList) {
        this.productList = productList;
    }

    public void setScreen_state(int screenState) {
        this.screenState = screenState;
        // Also saved in the preferences, so the active state is kept beyond this instance.
        PreferenceManager.getInstance(activity).setActiveVoiceState(screenState);
    }

    private void listen() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        try {
            activity.startActivityForResult(intent, REQUEST_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.something_s_not_right, Toast.LENGTH_SHORT).show();
        }
    }

    /** Reads a prompt aloud: the text given, else the item the assistant understood. */
    public void readPrompt(int promptId, String text, Payload payload, String screenName) {
        // For example, an empty text with payload.item "red shoes" speaks "red shoes"; if both are
        // empty, nothing is spoken.
        String message = !TextUtils.isEmpty(text) ? text : payload != null ? payload.item : null;
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (textToSpeech == null) {
            // The engine starts asynchronously, so the first message is spoken only from the init
            // callback, and only if init succeeded and the engine was not shut down in the
            // meantime.
            textToSpeech = new TextToSpeech(activity, status -> {
                if (status == TextToSpeech.SUCCESS && textToSpeech != null) {
                    // QUEUE_FLUSH cuts off any prompt still playing; the utterance id joins the
                    // screen name and prompt id, e.g. "Cart" and 0 give "Cart0".
                    textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null, screenName + promptId);
                }
            });
            // The cleanup hook is registered only once, together with the engine.
            releaseSpeechOnDestroy();
        } else {
            textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null, screenName + promptId);
        }
    }

    private void releaseSpeechOnDestroy() {
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) {
                // These callbacks are application-wide, so destruction of any other activity is
                // ignored.
                if (a != activity) {
                    return;
                }
                // Unregistering stops the application from holding this callback, and through it
                // this manager and its activity.
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                if (textToSpeech != null) {
                    textToSpeech.shutdown();
                    textToSpeech = null;
                }
            }
        });
    }

    /** Sends what the user said, in the given language, to the assistant and acts on its answer. */
    public void translate(String spoken, String language) {
        // When offline, the user sees a message and no request is sent.
        if (!Connectivity.isConnected(activity)) {
            Toast.makeText(activity, R.string.something_s_not_right, Toast.LENGTH_SHORT).show();
            return;
        }
        APIRequest.Builder<GenAIActionResponse> builder = new APIRequest.Builder<>(activity, Request.Method.POST,
                GenAIActionResponse.class, URLConstants.getDorvanexResolvedUrl(VOICE_ACTION),
                (Response.Listener<GenAIActionResponse>) response -> {
                    if (response != null && response.s == 1 && response.d != null) {
                        act(response.d);
                    } else {
                        Toast.makeText(activity, R.string.something_s_not_right, Toast.LENGTH_SHORT).show();
                    }
                }, error -> Toast.makeText(activity, R.string.something_s_not_right, Toast.LENGTH_SHORT).show());
        try {
            builder.setRequestBody(new JSONObject().put("message", spoken).put("language", language).put("screen", screen)
                    .put("screenType", screenType).put("screenState", screenState)
                    .put("customerId", PreferenceManager.getInstance(activity).getCustomerId()).toString());
        } catch (JSONException e) {
            // If the body cannot be built, nothing is sent and no message appears.
            return;
        }
        APIRequest<GenAIActionResponse> request = builder.build();
        request.setTag(TAG);
        VolleyUtil.getInstance(activity).addToRequestQueue(request);
    }

    private void act(GenAIActionResponseD answer) {
        // A missing payload becomes an empty one, so the callbacks never receive null; a missing
        // action becomes "" and falls through to the default case.
        Payload payload = answer.payload != null ? answer.payload : new Payload();
        String what = answer.action == null ? "" : answer.action;
        switch (what) {
            case "select":
            case "scroll":
                // The index must be present and below the list size; for example, with 5 products
                // index 4 passes and index 5 is dropped silently.
                if (dataIndexing != null && productList != null && payload.index != null && payload.index < productList.size()) {
                    if ("scroll".equals(what)) {
                        dataIndexing.scrollPage(payload.index);
                    } else {
                        // Sets action to "select" on the payload before the list screen receives
                        // it.
                        payload.action = what;
                        dataIndexing.indexing(payload.index, payload);
                    }
                }
                break;
            case "buy":
                // Purchase steps are the screen's job; the mic button is handed over as the view.
                action.buyProduct(fab, payload);
                break;
            case "checkout":
                action.checkout(fab, payload);
                break;
            case "place_order":
                action.placeOrder(fab, payload);
                break;
            default:
                // Any other action only reads the understood item aloud with prompt id 0, and
                // stays silent when no item was given.
                readPrompt(0, null, payload, screen);
                break;
        }
    }
}
