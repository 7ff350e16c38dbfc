package com.melrovex.app.features.oba.ui.raiseticket.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.oba.ui.profile.GetProfileRequestdata;
import com.melrovex.app.features.oba.ui.raiseticket.request.SubjectTicketRequestData;
import com.melrovex.app.features.oba.ui.raiseticket.response.RaiseTicketResponseData;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Screen for raising a support ticket. It can show a shipment, order and product passed in the
 * intent, loads ticket subjects into a spinner, and submits a description with an optional base64
 * image.
 */
public class RaiseTicket extends AppCompatActivity {
    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    private String title;
    Spinner spinner;
    private ArrayAdapter<CharSequence> adapter;
    /**
     * Base64 JPEG sent as the ticket's file upload. Only the picker result branch (request code
     * 2404) fills it, so it stays empty when no image was picked.
     */
    String ImageUrlStringFromat = "";
    Bitmap uploadbitmap;
    @BindView(R.id.userproductdetaillayout)
    LinearLayout userproductdetail;
    @BindView(R.id.product_idN)
    RelativeLayout product_detail;
    @BindView(R.id.shipment_id)
    TextView shipment_id;
    @BindView(R.id.order_id)
    TextView order_id;
    @BindView(R.id.product_image)
    ImageView product_image;
    @BindView(R.id.product_name)
    TextView product_name;
    @BindView(R.id.product_prize)
    TextView product_prize;
    @BindView(R.id.addFile)
    LinearLayout addFile;
    @BindView(R.id.ticket_image)
    ImageView ticketImage;
    /**
     * Target size for downsampling in getCorrectlyOrientedImage. Sampling rounds to powers of two,
     * so decoded images can end up larger than this.
     */
    private final int MAX_IMAGE_DIMENSION = 256;
    @BindView(R.id.mImageViewBackButton)
    AppCompatImageView mImageViewBackButton;
    @BindView(R.id.mTextViewToolbarTitle)
    ProximaNovaTextViewBold mTextViewToolbarTitle;
    private Shipment shipment;
    private Order order;
    private Product product;
    /**
     * Index 0 holds the hint text and later entries hold subject names. Entry i here matches entry
     * i - 1 in categories_id.
     */
    List<CharSequence> categories = new ArrayList<>();
    /**
     * Holds ids only, with no hint entry, so it is one shorter than categories after a successful
     * load.
     */
    List<Integer> categories_id = new ArrayList<>();
    @BindView(R.id.optional)
    EditText optional;
    /**
     * Replaced by onItemSelected once a real subject is chosen. submit() refuses position 0, so a
     * sent ticket normally carries a chosen id.
     */
    int subjectId = 4;
    String fileUpload = "";
    String orderNumber = "";
    String context = "";
    String content = "";
    @BindView(R.id.content_edit_text)
    EditText contentEditText;
    @BindView(R.id.submit_area)
    LinearLayout submitarea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raise_ticket);
        unbinder = ButterKnife.bind(this);
        spinner = findViewById(R.id.spinner);
        progressDialog = new ProgressDialog(this);
        // The user can cancel the loader with back, and hideLoadingIndicator still copes because
        // it checks isShowing first.
        progressDialog.setCancelable(true);
        // Color.parseColor throws on a value that is not a color string, which would abort
        // onCreate here.
        submitarea.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));

        // Must run after the spinner lookup above, because it attaches the adapter to the spinner
        // straight away.
        getAllTiketQuestions();

        if (getIntent().hasExtra("pr_detail")) {
            product_detail.setVisibility(View.VISIBLE);
        }
        if (getIntent().hasExtra("user_product")) {
            userproductdetail.setVisibility(View.VISIBLE);
        }

        if (getIntent().hasExtra("shipment")) {
            // Only the first element is used, so callers are expected to pass a non-empty list.
            // The same applies to order and product below.
            ArrayList<Shipment> shipments = getIntent().getExtras().getParcelableArrayList("shipment");
            this.shipment = shipments.get(0);
            shipment_id.setText("Shipment id- " + shipment.getId());
        }
        if (getIntent().hasExtra("order")) {
            ArrayList<Order> orders = getIntent().getExtras().getParcelableArrayList("order");
            this.order = orders.get(0);
            order_id.setText("Order id- " + order.getOrderId());
            orderNumber = order.getOrderId();
        }
        if (getIntent().hasExtra("product")) {
            ArrayList<Product> products = getIntent().getExtras().getParcelableArrayList("product");
            this.product = products.get(0);
            product_name.setText(product.getName());
            product_prize.setText("MRP - " + product.getPrice());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Picasso.get().load(URLConstants.getImageUrl(product.getImage(), URLConstants.ImageType.MEDIUM)).into(product_image);

            } else {
                Picasso.get().load(URLConstants.getImageUrl(product.getImage(), URLConstants.ImageType.MEDIUM)).into(product_image);

            }

        }
        // The image view is shown as soon as the sheet opens, before any image is chosen.
        addFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pickerSheet();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ticketImage.setVisibility(View.VISIBLE);
            }
        });
        mImageViewBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTextViewToolbarTitle.setText(getResources().getString(R.string.title_level_help));
    }

    private void pickerSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.picker_layout);

        LinearLayout camera= dialog.findViewById(R.id.li_camera);
        LinearLayout gallery= dialog.findViewById(R.id.li_gallery);

        // The sheet is dismissed first so it does not stay over the picker screen that opens next.
        camera.setOnClickListener(v -> {
            dialog.dismiss();
            startCamera();
        });

        gallery.setOnClickListener(v -> {
            dialog.dismiss();
            startGallery();
        });

        dialog.show();
    }

    /**
     * The picked file comes back in onActivityResult under the library's request code 2404. Images
     * are cropped and limited to about 1024 KB and 1080x1080.
     */
    private void startCamera() {
        ImagePicker.with(this)
                .cameraOnly()
                .crop()
                .compress(1024)
                .maxResultSize(1080, 1080)
                .start();
    }
    private void startGallery() {
        ImagePicker.with(this)
                .galleryOnly()
                .crop()
                .compress(1024)
                .maxResultSize(1080, 1080)
                .start();
    }


    /**
     * Loads ticket subjects into the spinner. The adapter is attached before the request, so
     * results appear in place through notifyDataSetChanged.
     */
    private void getAllTiketQuestions() {

        try {
            if (Connectivity.isConnected(this)) {
                adapter = new ArrayAdapter<CharSequence>(this, R.layout.row_single_actions_drop_titel, categories);
                adapter.setDropDownViewResource(R.layout.row_single_actions_drop);
                spinner.setAdapter(adapter);
                showLoadingIndicator("Fetching Ticket Subjects....");
                LogUtils.logE("run: INSIDE API");
                Class<RaiseTicketResponseData> classs = RaiseTicketResponseData.class;
                String URL = URLConstants.getDorvanexResolvedUriBuilder(URLConstants.GET_ALL_TIKET_ISSUES).toString();
                APIRequest.Builder<RaiseTicketResponseData> builder = new APIRequest.Builder<>(this, Request.Method.POST, classs, URL, response -> {
                    if (response != null && response.d != null) {
                        if (response.d.ticketSubjects.size() > 0) {
                            hideLoadingIndicator();
                            // The hint goes into categories only, never into categories_id, which
                            // creates the off-by-one mapping used in onItemSelected.
                            categories.add("Select your issue type");
                            for (int i = 0; i <= response.d.ticketSubjects.size() - 1; i++) {
                                categories.add(response.d.ticketSubjects.get(i).name);
                                categories_id.add(response.d.ticketSubjects.get(i).id);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            setFailCase();
                        }
                    } else {
                        setFailCase();
                    }
                }, (VolleyError error) -> {
                    hideLoadingIndicator();
                    setFailCase();
                });
                // The subjects request reuses the profile request body with an empty customer id.
                GetProfileRequestdata requestdata = new GetProfileRequestdata();
                requestdata.setCustomerId("");
                builder.setRequestBody(requestdata);
                APIRequest request = builder.build();
                request.setTag("");
                VolleyUtil.getInstance(this).addToRequestQueue(request);

            } else {
                hideLoadingIndicator();
                Toast.makeText(this, "No internet Connection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            LogUtils.logE("updateTicket: Exception" + e.getMessage());
            LogUtils.logE(e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
            hideLoadingIndicator();
        }

    }


    /**
     * Replaces every entry with one message at position 0, so submit() keeps refusing because the
     * selection can never be above 0.
     */
    private void setFailCase() {
        hideLoadingIndicator();
        categories.clear();
        categories.add("Could not find any queries");
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the ticket. On success it logs an analytics event and leaves the screen. On error it
     * only shows a toast, so the user can retry.
     */
    private void submitTicketApi() {

        try {
            if (Connectivity.isConnected(this)) {
                LogUtils.logE("run: INSIDE API");
                Class<RaiseTicketResponseData> classs = RaiseTicketResponseData.class;
                String URL = URLConstants.getDorvanexResolvedUriBuilder(URLConstants.SUBMIT_TICKET_API).toString();
                APIRequest.Builder<RaiseTicketResponseData> builder = new APIRequest.Builder<>(this, Request.Method.POST, classs, URL, response -> {
                    hideLoadingIndicator();
                    // Timestamp for the analytics event, in the device's default time zone.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                    Utils.setAnylyticDataForFireBaseTicket("RaiseTicket","RaiseTicket","", PreferenceManager.getInstance(this).getCustomerId(), PreferenceManager.getInstance(this).getGuestId(),"","RAISE_TICKET",currentDateandTime,context,content);
                    Toast.makeText(this, "Ticket Raised Successfully", Toast.LENGTH_SHORT).show();
                    try {
                        this.onBackPressed();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, (VolleyError error) -> {
                    hideLoadingIndicator();
                    Toast.makeText(this, "Could not submit ticket.", Toast.LENGTH_SHORT).show();
                    LogUtils.logE("onErrorResponse: EXCEPTION" + error.getMessage());
                });
                SubjectTicketRequestData requestData = new SubjectTicketRequestData();
                requestData.setSubjectId(subjectId);
                requestData.setFileUpload(ImageUrlStringFromat);
                requestData.setContext(context);
                requestData.setContent(content);
                requestData.setTitle(title);
                requestData.setChannel_type("app");
                requestData.setCustomerId(PreferenceManager.getInstance(this).getCustomerId());
                // Overrides the title set above with the current text of the optional field.
                requestData.setTitle(optional.getText().toString());
                // Order, item and shipment ids are sent only when all three extras were present.
                // Otherwise the ticket is not tied to an order.
                if (product != null && order != null && shipment != null) {
                    requestData.setOrderItemId(String.valueOf(product.getOrderItemId()));
                    requestData.setOrderId(order.getOrderId());
                    requestData.setShipmentId(shipment.getId());
                }
                LogUtils.logD("request - " + requestData);
                builder.setRequestBody(requestData);
                APIRequest request = builder.build();
                request.setTag("");
                VolleyUtil.getInstance(this).addToRequestQueue(request);
            } else {
                hideLoadingIndicator();
                Toast.makeText(this, "No internet Connection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            LogUtils.logE("updateProfile: Exception" + e.getMessage());
            LogUtils.logE(e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
            hideLoadingIndicator();
        }
    }


    private void showLoadingIndicator(String message) {
        try {
            progressDialog.setMessage(message);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The isShowing check makes this safe to call repeatedly and on paths where the loader never
     * opened.
     */
    private void hideLoadingIndicator() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        hideLoadingIndicator();
        super.onDestroy();
    }

    /**
     * Also fires for the initial selection at position 0 and after every adapter refresh.
     */
    @OnItemSelected(value = R.id.spinner,
            callback = OnItemSelected.Callback.ITEM_SELECTED)
    void onItemSelected(int position) {
        context = spinner.getSelectedItem().toString();
        if (context != "Select your issue type") {
            try {
                // The first entry is the hint, so ids are offset by one
                subjectId = categories_id.get(categories.indexOf(context) - 1);
            } catch (Exception exception) {
                // Reached when the selected text has no matching id. For example, the failure
                // message sits at index 0, which maps to id index -1.
                Toast.makeText(this, "Server not responding please try again ", Toast.LENGTH_SHORT).show();
                hideLoadingIndicator();
            }
        }
    }

    @OnItemSelected(value = R.id.spinner,
            callback = OnItemSelected.Callback.NOTHING_SELECTED)
    void onNothingSelected() {
    }

    /**
     * Requires a non-empty description and a spinner position above 0, which excludes the hint and
     * the failure message. The loader is shown first and hidden on each rejection.
     */
    public void submit(View view) {
        content = contentEditText.getText().toString();
        title = optional.getText().toString();
        showLoadingIndicator("Raising Ticket....");
        if (!TextUtils.isEmpty(content)) {
            if (spinner.getSelectedItemPosition() > 0) {
                submitTicketApi();
            } else {
                hideLoadingIndicator();
                Toast.makeText(this, "Please select issue type", Toast.LENGTH_SHORT).show();
            }
        } else {
            hideLoadingIndicator();
            Toast.makeText(this, "Please enter description", Toast.LENGTH_SHORT).show();
        }
    }

    public void back(View view) {
        super.onBackPressed();
    }

    private void showMediaSelectDilogue() {
        try {

            startActivityForResult(
                    new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
        } catch (Exception e) {

            Toast.makeText(this, "Error loading gallery", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Returns false while the permission prompt (request code 1) is still pending, so callers must
     * not go on in that case.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isCameraAndStoragePermissionGranted() == true) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    private boolean isCameraAndStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            return checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        } else {

            return true;
        }
    }


    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request codes 1 and 2404 are handled. Any other result is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {

                // Searches the root of external storage for temp.jpg. If it is not found, f stays
                // the directory itself.
                File f = new File(Environment.getExternalStorageDirectory().toString());
                for (File temp : f.listFiles()) {
                    if (temp.getName().equals("temp.jpg")) {
                        f = temp;
                        break;
                    }
                }
                try {
                    BitmapFactory.Options btmapOptions = new BitmapFactory.Options();

                    Bitmap bm = BitmapFactory.decodeFile(f.getAbsolutePath(),
                            btmapOptions);

                    Uri selectimage = data.getData();
                    String[] filepath = {MediaStore.Images.Media.DATA};
                    Cursor cu = getContentResolver().query(selectimage, filepath,
                            null, null, null);
                    cu.moveToFirst();
                    int colindex = cu.getColumnIndex(filepath[0]);
                    String picturepath = cu.getString(colindex);

                    // The rotation comes from the EXIF data of the path returned by the content
                    // query, not of the temp file that was decoded.
                    Bitmap bitmap = getCorrectlyOriented(picturepath, bm);
                    uploadbitmap = bitmap;
                    fileUpload = getBase64String(bitmap);
                    ticketImage.setVisibility(View.VISIBLE);
                    ticketImage.setImageBitmap(bitmap);

                    // A JPEG copy at quality 50 is written under Phoenix/default, with the current
                    // time in milliseconds as the file name.
                    String path = Environment.getExternalStorageDirectory()
                            + File.separator + "Phoenix" + File.separator + "default";
                    // The temp file is deleted after decoding, so a later result cannot pick up
                    // the stale image.
                    f.delete();
                    OutputStream outFile = null;
                    File file = null;
                    try {
                        file = new File(path, String.valueOf(System.currentTimeMillis()) + ".jpg");

                    }catch (Exception exception){
                        // the copy is optional, skip it
                    }
                    if(file==null){ return;}
                    try {

                        outFile = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outFile);
                        outFile.flush();
                        outFile.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == ImagePicker.REQUEST_CODE) {

                final Uri uri = data.getData();
                Bitmap selectedImage = null;
                try {
                    selectedImage = MediaStore.Images.Media
                            .getBitmap(getContentResolver(), uri);

                    // Prefers the oriented, downsampled decode and falls back to the plain decode
                    // when that returns null.
                    if (getCorrectlyOrientedImage(uri) != null) {
                        selectedImage = getCorrectlyOrientedImage(uri);
                    }
                    // Fits within 1500x1500, keeping the aspect ratio; a smaller image keeps its
                    // size. For example, 3000x2000 becomes 1500x1000 and 1080x720 stays as it is.
                    float scale = Math.min(1f, 1500f / Math.max(selectedImage.getWidth(), selectedImage.getHeight()));
                    selectedImage = Bitmap.createScaledBitmap(selectedImage,
                            Math.round(selectedImage.getWidth() * scale), Math.round(selectedImage.getHeight() * scale), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (selectedImage != null) {
                    ImageUrlStringFromat = getBase64String(selectedImage);
                    ticketImage.setImageBitmap(selectedImage);
                }

            }
        }
    }

    /**
     * Encodes the image as JPEG at quality 70, so repeated calls re-compress and lose some quality
     * each time.
     */
    private String getBase64String(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // NO_WRAP keeps the result on one line, with no newlines inside the JSON string field.
        String encoded = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        return encoded;
    }

    /**
     * Decodes in two passes, first the size only and then the pixels, because the stream cannot be
     * rewound. Returns null on any failure.
     */
    public Bitmap getCorrectlyOrientedImage(Uri photoUri) {
        InputStream is = null;
        try {
            is = getContentResolver().openInputStream(photoUri);

            BitmapFactory.Options dbo = new BitmapFactory.Options();
            // With this flag set, only outWidth and outHeight are filled and no pixels are
            // allocated.
            dbo.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, dbo);
            is.close();

            int rotatedWidth, rotatedHeight;
            int orientation = getOrientation(photoUri);

            // For a quarter turn, the stored width and height swap places once the image is
            // rotated.
            if (orientation == 90 || orientation == 270) {
                rotatedWidth = dbo.outHeight;
                rotatedHeight = dbo.outWidth;
            } else {
                rotatedWidth = dbo.outWidth;
                rotatedHeight = dbo.outHeight;
            }

            Bitmap srcBitmap;
            is = getContentResolver().openInputStream(photoUri);
            if (rotatedWidth > MAX_IMAGE_DIMENSION || rotatedHeight > MAX_IMAGE_DIMENSION) {
                float widthRatio = ((float) rotatedWidth) / ((float) MAX_IMAGE_DIMENSION);
                float heightRatio = ((float) rotatedHeight) / ((float) MAX_IMAGE_DIMENSION);
                float maxRatio = Math.max(widthRatio, heightRatio);

                // Decode a downsampled bitmap from the stream
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The ratio is truncated, and the decoder rounds it down to a power of two. For
                // example, 4000x3000 gives ratios 15.6 and 11.7, so the sample size is 15, then 8,
                // producing 500x375.
                options.inSampleSize = (int) maxRatio;
                srcBitmap = BitmapFactory.decodeStream(is, null, options);
            } else {
                srcBitmap = BitmapFactory.decodeStream(is);
            }
            is.close();

            /*
             * if the orientation is not 0 (or -1, which means we don't know), we
             * have to do a rotation.
             */
            if (orientation > 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(orientation);

                srcBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(),
                        srcBitmap.getHeight(), matrix, true);
            }

            return srcBitmap;
        } catch (Exception e) {
            // fall through and report no image
        }
        return null;
    }

    /**
     * Returns the MediaStore rotation in degrees, or -1 when the query does not return exactly one
     * row.
     */
    public int getOrientation(Uri photoUri) {
        Cursor cursor = getContentResolver().query(photoUri,
                new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);

        if (cursor.getCount() != 1) {
            cursor.close();
            return -1;
        }

        cursor.moveToFirst();
        int orientation = cursor.getInt(0);
        cursor.close();
        return orientation;
    }

    /**
     * Maps the EXIF orientation to 0, 90, 180 or 270 degrees. Flipped and unknown values count as
     * 0, so the returned bitmap is unrotated.
     */
    public static Bitmap getCorrectlyOriented(String uri,Bitmap bm) throws IOException {
        ExifInterface ei = new ExifInterface(uri);
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        int rotate = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotate = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotate = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotate = 270;
                break;
        }


        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        return rotatedBitmap;
    }


}
