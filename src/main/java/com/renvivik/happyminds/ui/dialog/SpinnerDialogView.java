/*
 * Shows a titled list of choices picked by a selector code and records the choice the user taps.
 * onCreate maps the code to a string-array resource, copies it into listInfoArray, sets the header
 * and hands that list to SpinnerDialogAdapter for the ListView. Tapping a row stores that row's
 * string in the public selectedListItem and dismisses the dialog, so a caller reads the choice
 * after dismissal. The field stays "" if the dialog closes without a tap. The forum category code
 * first asks the hosting ForumNewQuestionActivity for its loaded categories and falls back to a
 * bundled array.
 */
package com.renvivik.happyminds.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.network.json.ForumCategoriesResponse;
import com.renvivik.happyminds.ui.activity.ForumNewQuestionActivity;
import com.renvivik.happyminds.ui.adapter.SpinnerDialogAdapter;
import com.renvivik.happyminds.util.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SpinnerDialogView extends Dialog {

    /**
     * Used for resources and, for forum categories, cast to the hosting activity. It must be that
     * activity for live categories to appear.
     */
    private Context context = null;
    private Activity activity = null;
    /**
     * Read once in onCreate to choose the list and the header.
     */
    private int selectionList = 0;

    private TextView headerText = null;
    private ListView infoListView =null;
    /**
     * Public result field. Each tap overwrites it, and it keeps its last value if the dialog is
     * shown again.
     */
    public String selectedListItem = "";

    private SpinnerDialogAdapter mSpinnerDialogAdapter = null;
    /**
     * The one backing list shared by the adapter and the click handler, so a row position indexes
     * the same strings the list shows.
     */
    private ArrayList<String> listInfoArray = null;

    /**
     * selectionList is a selector code, not a list index. Values 1–4 and 6–13 map to a list
     * below, while 5 or any other value leaves the list empty and the header as the layout set it.
     */
    public SpinnerDialogView(Context context, int selectionList) {
        super(context);
        this.context = context;
        this.selectionList = selectionList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_information_view);

        headerText = (TextView) findViewById(R.id.list_header_text);
        List<String> arrayList;
        // A fresh list on each onCreate stops entries from an earlier creation from piling up.
        listInfoArray = new ArrayList<>();
        infoListView  = (ListView) findViewById(R.id.information_listView);
        // With no matching case the list has no rows, so nothing can be tapped and
        // selectedListItem keeps "" or whatever an earlier tap set.
        switch (selectionList){
            case Constants.REMAIN_ME_SELECTION:
                // Arrays.asList gives a fixed-size view of the resource array. Copying each item
                // into listInfoArray leaves a single growable list that the adapter and the click
                // handler both use.
                arrayList = Arrays.asList(context.getResources().getStringArray(R.array.remindme));
                for(int i=0; i<arrayList.size(); i++){
                    listInfoArray.add(arrayList.get(i));
                }
                // Some headers use the label string as it is, while others, as in the next case,
                // put "Select " in front of the label at run time.
                headerText.setText(context.getResources().getText(R.string.label_remain_));
                break;

            case Constants.EDUCATION_SELECTION:
                arrayList = Arrays.asList(context.getResources().getStringArray(R.array.education));

                for(int i=0; i<arrayList.size(); i++){
                    listInfoArray.add(arrayList.get(i));
                }
                // For example, if the label resource reads Education, the header becomes "Select
                // Education".
                headerText.setText("Select "+context.getResources().getText(R.string.label_education));
                break;

            case Constants.CERTIFICATION_SELECTION:
                arrayList = Arrays.asList(context.getResources().getStringArray(R.array.certifications));
                for(int i=0; i<arrayList.size(); i++){
                    listInfoArray.add(arrayList.get(i));
                }
                headerText.setText("Select "+context.getResources().getText(R.string.label_certifications));
                break;

            case Constants.GENDER_SELECTION:
                arrayList = Arrays.asList(context.getResources().getStringArray(R.array.gender));
                for(int i=0; i<arrayList.size(); i++){
                    listInfoArray.add(arrayList.get(i));
                }
                headerText.setText("Select "+context.getResources().getText(R.string.label_gender));
                break;

            case Constants.VISA_STATUS_SELECTION:
                arrayList = Arrays.asList(context.getResources().getStringArray(R.array.visa_status));
                for(int i=0; i<arrayList.size(); i++){
                    listInfoArray.add(arrayList.get(i));
                }
                headerText.setText("Select "+context.getResources().getText(R.string.label_visa_status));
                break;
                case Constants.EXPERIENCE_FROM_SELECTION:
                arrayList = Arrays.asList(context.getResources().getStringArray(R.array.from_experience));
                for(int i=0; i<arrayList.size(); i++){
                        listInfoArray.add(arrayList.get(i));
                        }
                // Years and months come from separate codes and arrays, and each is picked in its
                // own dialog showing.
                headerText.setText(context.getResources().getText(R.string.label_experiece_years));
                break;
            case Constants.EXPERIENCE_TO_SELECTION:
                arrayList = Arrays.asList(context.getResources().getStringArray(R.array.to_experience));
                for(int i=0; i<arrayList.size(); i++){
                    listInfoArray.add(arrayList.get(i));
                }
                headerText.setText(context.getResources().getText(R.string.label_experiece_months));
                break;
                case Constants.NOTICE_PERIOD_SELECTION:
                arrayList = Arrays.asList(context.getResources().getStringArray(R.array.notice_period));
                for(int i=0; i<arrayList.size(); i++){
                    listInfoArray.add(arrayList.get(i));
                }
                headerText.setText(context.getResources().getText(R.string.label_notice_period_));
                break;
            case Constants.CURRENT_CTC_SELECTION:
                arrayList = Arrays.asList(context.getResources().getStringArray(R.array.current_ctc));
                for(int i=0; i<arrayList.size(); i++){
                    listInfoArray.add(arrayList.get(i));
                }
                headerText.setText("Select "+context.getResources().getText(R.string.label_current_ctc));
                break;
            case Constants.EXPECTED_CTC_SELECTION:
                arrayList = Arrays.asList(context.getResources().getStringArray(R.array.expected_ctc));
                for(int i=0; i<arrayList.size(); i++){
                    listInfoArray.add(arrayList.get(i));
                }
                headerText.setText("Select "+context.getResources().getText(R.string.label_expected_ctc));
                break;

            case Constants.FORUM_QUESTION_CATEGORY_SELECTION:
                // The cast throws ClassCastException when the dialog was built with any other
                // context, and a null list throws NullPointerException. In either case the catch
                // loads the bundled forum_question_category array instead.
                try {
                    List<ForumCategoriesResponse> categoryArrayList
                            = ((ForumNewQuestionActivity) context).categoriesList();
                    for (int i = 0; i < categoryArrayList.size(); i++) {
                        // Only category names are listed, so a tap yields the name string, not the
                        // ForumCategoriesResponse object.
                        listInfoArray.add(categoryArrayList.get(i).getCategoryName());
                    }
                } catch (Exception e){
                    arrayList = Arrays.asList(context.getResources().getStringArray(R.array.forum_question_category));
                    for (int i = 0; i < arrayList.size(); i++) {
                        listInfoArray.add(arrayList.get(i));
                    }
                }
                headerText.setText("Select "+context.getResources().getText(R.string.label_categoty));
                break;

            case Constants.MASTERS_EDUCATION_SELECTION:
                arrayList = Arrays.asList(context.getResources().getStringArray(R.array.education_masters));

                for(int i=0; i<arrayList.size(); i++){
                listInfoArray.add(arrayList.get(i));
                }
                headerText.setText("Select "+context.getResources().getText(R.string.label_education_master));
                break;

        }

        // The adapter is created after the switch so that it wraps the fully filled list.
        mSpinnerDialogAdapter = new SpinnerDialogAdapter(context,listInfoArray);
        infoListView.setAdapter(mSpinnerDialogAdapter);

        infoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row index into listInfoArray. dismiss follows at once, so a
                // single tap both records the choice and closes the dialog.
                selectedListItem = listInfoArray.get(position);
                dismiss();
            }
        });
    }
}
