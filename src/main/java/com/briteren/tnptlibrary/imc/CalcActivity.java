/*
 * Works out an internal mark from ten input fields in five groups: assignments, seminars, model
 * exam, attendance and internal tests. Every field shares this activity as its text watcher, so
 * each edit reruns onTextChanged. That method recomputes each group whose fields all parse as
 * numbers, shows its rounded component and stores it in the matching Integer field. The total is
 * shown only when all ten fields parse, as the sum of the five stored components. Each of the five
 * clear buttons gets a ClearClickListener with its own index from 0 to 4, and a top banner ad is
 * requested when the screen opens.
 */
package com.briteren.tnptlibrary.imc;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.ads.zzbjf;
import com.google.android.gms.internal.ads.zzbjg;
import com.briteren.tnptlibrary.R;

import app.dispatch.BaseActivity;

import actions.ClearClickListener;

import com.google.android.gms.ads.AdView;

public class CalcActivity extends BaseActivity implements TextWatcher {

    //TBs
    public EditText tb_assign1, tb_assign2, tb_assign3, tb_semi1, tb_semi2, tb_model1, tb_attend1, tb_attend2, tb_int1, tb_int2;
    //BTs
    public Button bt_assign_clr, bt_semi_clr, bt_model_clr, bt_attend_clr, bt_int_clr;
    //Marking variables
    public TextView f_assign, f_seminar, f_model, f_attend, f_attend_perc, f_internal, f_tot;
    /**
     * Each mark stays null until its group first parses, and it keeps its last value when a field
     * later stops parsing, because no branch clears it.
     */
    public Integer assignmentMark, seminarMark, modelMark, attendMark, internalMark;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calc);

        //Clear buttons
        bt_assign_clr = (Button) findViewById(R.id.bt_assign_clr);
        bt_semi_clr = (Button) findViewById(R.id.bt_semi_clr);
        bt_model_clr = (Button) findViewById(R.id.bt_model_clr);
        bt_attend_clr = (Button) findViewById(R.id.bt_attend_clr);
        bt_int_clr = (Button) findViewById(R.id.bt_int_clr);

        //Marks input
        tb_assign1 = (EditText) findViewById(R.id.tb_assign1);
        tb_assign2 = (EditText) findViewById(R.id.tb_assign2);
        tb_assign3 = (EditText) findViewById(R.id.tb_assign3);
        tb_semi1 = (EditText) findViewById(R.id.tb_semi1);
        tb_semi2 = (EditText) findViewById(R.id.tb_semi2);
        tb_model1 = (EditText) findViewById(R.id.tb_model1);
        tb_attend1 = (EditText) findViewById(R.id.tb_attend1);
        tb_attend2 = (EditText) findViewById(R.id.tb_attend2);
        tb_int1 = (EditText) findViewById(R.id.tb_int1);
        tb_int2 = (EditText) findViewById(R.id.tb_int2);

        //set Text change listener on the TB Marks
        tb_assign1.addTextChangedListener(this);
        tb_assign2.addTextChangedListener(this);
        tb_assign3.addTextChangedListener(this);
        tb_semi1.addTextChangedListener(this);
        tb_semi2.addTextChangedListener(this);
        tb_model1.addTextChangedListener(this);
        tb_attend1.addTextChangedListener(this);
        tb_attend2.addTextChangedListener(this);
        tb_int1.addTextChangedListener(this);
        tb_int2.addTextChangedListener(this);


        //Final marking
        f_assign = (TextView) findViewById(R.id.final_assign);
        f_seminar = (TextView) findViewById(R.id.final_seminar);
        f_model = (TextView) findViewById(R.id.final_model);
        f_attend = (TextView) findViewById(R.id.final_atten);
        f_attend_perc = (TextView) findViewById(R.id.final_atten_perc);
        f_internal = (TextView) findViewById(R.id.final_internal);
        f_tot = (TextView) findViewById(R.id.final_total);

        // The indexes follow the groups in order: assignment 0, seminar 1, model 2, attendance 3,
        // internal 4.
        bt_assign_clr.setOnClickListener(new ClearClickListener(this, 0));
        bt_semi_clr.setOnClickListener(new ClearClickListener(this, 1));
        bt_model_clr.setOnClickListener(new ClearClickListener(this, 2));
        bt_attend_clr.setOnClickListener(new ClearClickListener(this, 3));
        bt_int_clr.setOnClickListener(new ClearClickListener(this, 4));

        AdView mAdView = findViewById(R.id.calc_top_banner);
        zzbjf builder = new zzbjf();
        builder.zzx("B3EEABB8EE11C2BE770B684D95219ECB");
        zzbjg adRequest = new zzbjg(builder, null);

        mAdView.l.zzl(adRequest);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * The changed text s is not used; any edit recomputes every group from the current contents of
     * all fields.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        // A field counts only once it parses as a number, so partial text such as "." or "-" is
        // left out like an empty field.
        float assignmentMarkFor5;
        // The three assignment marks are summed and divided by 12, so 20, 20 and 20 give 60 / 12 =
        // 5.
        if(!isEmpty(tb_assign1) && !isEmpty(tb_assign2) && !isEmpty(tb_assign3)) {
            float mark2Sum = Float.parseFloat(tb_assign1.getText().toString());
            float mark3Sum = mark2Sum + Float.parseFloat(tb_assign2.getText().toString());
            assignmentMarkFor5 = (mark3Sum + Float.parseFloat(tb_assign3.getText().toString())) / 12;

            Log.d("FadeMove", "assignmentMarkFor5: " + assignmentMarkFor5);
            // Math.round on a float rounds half up, so 4.5 shows as 5 and 4.4 shows as 4.
            assignmentMark = Math.round(assignmentMarkFor5);
            f_assign.setText("" + Math.round(assignmentMarkFor5));
        }

        float seminarMarkFor5;
        if(!isEmpty(tb_semi1) && !isEmpty(tb_semi2)) {
            float semiMarkSum = Float.parseFloat(tb_semi1.getText().toString());
            // The average of the two seminar marks, so 4 and 5 give 4.5, which rounds to 5.
            seminarMarkFor5 = (semiMarkSum + Float.parseFloat(tb_semi2.getText().toString())) / 2;

            Log.d("FadeMove", "seminarMarkFor5: " + seminarMarkFor5);
            seminarMark = Math.round(seminarMarkFor5);
            f_seminar.setText("" + Math.round(seminarMarkFor5));
        }

        float modelMarkFor5;
        if(!isEmpty(tb_model1)) {
            float modelMarkSum = Float.parseFloat(tb_model1.getText().toString());
            // The model exam mark divided by 20, so 90 gives 4.5, shown as 5.
            modelMarkFor5 = modelMarkSum / 20;

            Log.d("FadeMove", "MarkFor5: " + modelMarkFor5);
            modelMark = Math.round(modelMarkFor5);
            f_model.setText("" + Math.round(modelMarkFor5));
        }

        float attendMarkFor5;
        if(!isEmpty(tb_attend1) && !isEmpty(tb_attend2)) {
            float attMarkSum = Float.parseFloat(tb_attend1.getText().toString());
            // Attended over total, turned into a whole-number percentage: 45 of 48 is 0.9375, so
            // 93.75 rounds to 94, which falls in the 92 band and scores 4.
            float attMarkd10Mult = attMarkSum / Float.parseFloat(tb_attend2.getText().toString());
            float attMarkd10Mult100 = Math.round(attMarkd10Mult * 100);

            Log.d("FadeMove", "attendMarkFor5: " + attMarkd10Mult100);

            // The bands are 4 points wide from 80 up: 96 and above scores 5, 92 to 95 scores 4,
            // and so on down to 80 to 83, which scores 1; anything from 0 to 79 scores 0.
            if (attMarkd10Mult100 >= 96f) {
                attendMarkFor5 = 5f;
            } else if (attMarkd10Mult100 >= 92f) {
                attendMarkFor5 = 4f;
            } else if (attMarkd10Mult100 >= 88f) {
                attendMarkFor5 = 3f;
            } else if (attMarkd10Mult100 >= 84f) {
                attendMarkFor5 = 2f;
            } else if (attMarkd10Mult100 >= 80f) {
                attendMarkFor5 = 1f;
            } else if (attMarkd10Mult100 >= 0f) {
                attendMarkFor5 = 0f;
            } else {
                attendMarkFor5 = 5f;
            }
            f_attend.setText("" + Math.round(attendMarkFor5));
            // The percentage is a float, so it shows with a decimal, for example [ 94.0% ].
            f_attend_perc.setText("      [ " + attMarkd10Mult100 + "% ]");
            attendMark = Math.round(attendMarkFor5);
        }

        float internalMarkFor5;
        if(!isEmpty(tb_int1) && !isEmpty(tb_int2)) {
            float int1Sum = Float.parseFloat(tb_int1.getText().toString());
            // The two internal test marks are summed and divided by 20, so 45 and 45 give 4.5,
            // shown as 5.
            internalMarkFor5 = (int1Sum + Float.parseFloat(tb_int2.getText().toString())) / 20;
            Log.d("FadeMove", "attendMarkFor5: " + internalMarkFor5);
            internalMark = Math.round(internalMarkFor5);
            f_internal.setText("" + Math.round(internalMarkFor5));
        }

        // When every field parses, each group block above has run in this same call, so all five
        // Integer marks are set and unboxing them cannot hit null.
        if (!isEmpty(tb_assign1) && !isEmpty(tb_assign2) && !isEmpty(tb_assign3) && !isEmpty(tb_semi1) && !isEmpty(tb_semi2) && !isEmpty(tb_model1) && !isEmpty(tb_attend1) && !isEmpty(tb_attend2) && !isEmpty(tb_int1) && !isEmpty(tb_int2) ) {
            int total = internalMark + attendMark + modelMark + assignmentMark + seminarMark;
            f_tot.setText(total + "");
        }
    }

    /**
     * A field holding only whitespace, or text that is not a number yet, counts as empty.
     */
    public static boolean isEmpty(EditText etText) {
        // Float.parseFloat ignores leading and trailing spaces and also accepts forms such as
        // "2e1", "5f" or "NaN", so those count as filled.
        try {
            Float.parseFloat(etText.getText().toString());
        } catch (NumberFormatException e) {
            return true;
        }
        return etText.getText().toString().trim().length() == 0;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
