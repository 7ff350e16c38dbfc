package com.melrovex.app.features.debug.payload;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrovex.app.R;
import com.melrovex.app.features.debug.payload.database.PayloadDatabaseHelper;
import com.melrovex.app.features.discovery.home.BaseFragment;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.utils.networking.ToastUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/**
 * Debug screen listing per-API timing summaries from PayloadDatabaseHelper. It has buttons to
 * clear the table and to mail it out as CSV.
 */
public class PayloadListFragment extends BaseFragment {
    public static final String TAG = "PayloadListFragment";


    private OnListFragmentInteractionListener mListener;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.back_image_button)
    ImageView mBackImageButton;

    @BindView(R.id.database_clear_button)
    ProximaNovaTextViewRegular mDatabaseDeleteTextViewRegular;

    @BindView(R.id.database_share_button)
    ProximaNovaTextViewRegular mDatabaseShareButton;

    List<ApiOverviewDetails> apiOverviewDetailsList;

    public PayloadListFragment() {
    }

    /**
     * columnCount is not stored; the arguments bundle stays empty.
     */
    public static PayloadListFragment newInstance(int columnCount) {
        PayloadListFragment fragment = new PayloadListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trackapitimeresponse_list, container, false);
        ButterKnife.bind(this, view);
        // Set the adapter
        if (view instanceof LinearLayout) {
            Context context = view.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
            updateRecyclerAdapter();
        }
        return view;
    }

    /**
     * Reuses apiOverviewDetailsList when it is already loaded; otherwise it reads from the
     * database. An empty result shows a toast and finishes the host activity, so an empty list is
     * never displayed.
     */
    private void updateRecyclerAdapter(){
        PayloadDatabaseHelper payloadDatabaseHelper = new PayloadDatabaseHelper(getContext(),
                null,null,2);

        if (apiOverviewDetailsList!=null){
            PayLoadRecyclerViewAdapter payLoadRecyclerViewAdapter =
                    new PayLoadRecyclerViewAdapter(getContext(),apiOverviewDetailsList,
                            mListener);
            recyclerView.setAdapter(payLoadRecyclerViewAdapter);
        }else {
            apiOverviewDetailsList = payloadDatabaseHelper.getOverviewOfApis();

            // getOverviewOfApis must not return null here, since size() is called without a check.
            if (apiOverviewDetailsList.size() > 0) {
                PayLoadRecyclerViewAdapter payLoadRecyclerViewAdapter =
                        new PayLoadRecyclerViewAdapter(getContext(), apiOverviewDetailsList,
                                mListener);

                recyclerView.setAdapter(payLoadRecyclerViewAdapter);
            } else {
                ToastUtils.showToastError(getActivity(), "Sorry, nothing to track ");
                getActivity().finish();
            }


        }
        }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host does not implement the listener.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Adapters built earlier keep their own reference to the listener.
        mListener = null;
    }

    @OnClick(R.id.back_image_button)
    public void onBackButtonClicked(){
        getActivity().onBackPressed();
    }

    @OnClick(R.id.database_clear_button)
    public void clearPayloadData(){
        // Clearing the cached list makes updateRecyclerAdapter reload from the database after the
        // drop. An empty reload finishes the activity.
        apiOverviewDetailsList = null;
        PayloadDatabaseHelper payloadDatabaseHelper = new PayloadDatabaseHelper(getContext(),null,null,1);
        payloadDatabaseHelper.dropTableIfExists();
        updateRecyclerAdapter();
    }

    @OnClick(R.id.database_share_button)
    public void shareDataToCsvFile(){

        // From API 23 on, storage permission is asked for at runtime. Export then continues in
        // onRequestPermissionsResult under request code 17. Below that, the CSV is written
        // straight away.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

            String[] PERMISSIONS = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // The request goes through the activity, so PayloadActivity receives the result and
            // forwards it here.
            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, 17);
        } else {
            createCsvFile();
        }


    }

    Cursor payloadCursor=null;
    public void createCsvFile(){
        PayloadDatabaseHelper payloadDatabaseHelper = new PayloadDatabaseHelper(getContext(),null,null,2);
        SQLiteDatabase readAbleDataBase = payloadDatabaseHelper.getReadableDatabase();

        // Exports the raw rows of the payload table, not the summaries shown in the list.
        payloadCursor = readAbleDataBase.rawQuery("SELECT * FROM payload", null);

        File sdCardDir = Environment.getExternalStorageDirectory();

        // The file is ApiInfo.csv in the download folder of external storage. Each export
        // overwrites the previous file.
        File saveDir = new File(sdCardDir.getAbsolutePath() + "/download");
        // create the download directory here
        saveDir.mkdirs();
        String fileName = "ApiInfo.csv";
        File saveFile = new File(saveDir, fileName);
        FileWriter fileWriter = null;
        try {

            fileWriter = new FileWriter(saveFile);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);

            int rowcount = payloadCursor.getCount();
            int colcount = payloadCursor.getColumnCount();


            // With no rows, nothing is written, not even the header. The empty file still exists
            // and the mail intent still fires.
            if (rowcount > 0) {
                payloadCursor.moveToFirst();

                // Column names are comma-joined with no trailing comma; for example, three columns
                // a, b and c give "a,b,c".
                for (int i = 0; i < colcount; i++) {
                    if (i != colcount - 1) {
                        bufferedWriter.write(payloadCursor.getColumnName(i) + ",");
                    } else {
                        bufferedWriter.write(payloadCursor.getColumnName(i));
                    }
                }

                bufferedWriter.newLine();

                for (int i = 0; i < rowcount; i++) {
                    payloadCursor.moveToPosition(i);
                    for (int j = 0; j < colcount; j++) {
                        // Values are written unquoted, so a comma inside a value shifts every
                        // later column.
                        if (j != colcount - 1)
                            bufferedWriter.write(payloadCursor.getString(j) + ",");
                        else
                            bufferedWriter.write(payloadCursor.getString(j));
                    }
                    bufferedWriter.newLine();
                }
                bufferedWriter.flush();
            }
            bufferedWriter.close();
            // This toast shows even when the table had no rows.
            ToastUtils.showToastInfo(getActivity(), "File generated");


            Intent intent  = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Demo Android App Log");
            intent.putExtra(Intent.EXTRA_TEXT, "Hi, Please find contents of attched File");
            intent.putExtra(Intent.EXTRA_EMAIL,new String[] { "support@app.example"});
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", saveFile));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("text/csv");
            intent.setSelector(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
            startActivity(Intent.createChooser(intent, "Send Text File"));
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToastError(getActivity(), "Sorry, could not generate file");
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException ignored) {
                }
            }
            payloadCursor.close();
            payloadDatabaseHelper.close();
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(ApiOverviewDetails item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                              @NonNull String[] permissions,
                                              @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 17 matches the request code used in shareDataToCsvFile. A denial or a cancelled request
        // with empty grantResults exports nothing.
        if (requestCode == 17) {
            // Request for storage permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                createCsvFile();
            }
        }
    }

}
