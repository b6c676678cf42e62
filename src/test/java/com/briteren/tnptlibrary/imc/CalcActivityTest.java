/*
 * Robolectric tests for the marks calculator activity. fields() lists its ten inputs in a fixed
 * order that MARKS and the groupEnd bounds rely on, and fill() types MARKS into them. The first
 * test expects no total until all ten fields are filled, then checks each group's result and the
 * sum. The second expects a lone "." to give no model result. The third expects each of the five
 * clear buttons to empty only its own inputs and result.
 */
package com.briteren.tnptlibrary.imc;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalcActivityTest {

    /**
     * One value per entry of fields(), in the same order: tb_assign1 to 3, tb_semi1 and 2,
     * tb_model1, tb_attend1 and 2, tb_int1 and 2.
     */
    private static final String[] MARKS = {"20", "20", "20", "4", "5", "50", "45", "50", "50", "50"};

    private static EditText[] fields(CalcActivity a) {
        return new EditText[]{a.tb_assign1, a.tb_assign2, a.tb_assign3, a.tb_semi1, a.tb_semi2,
                a.tb_model1, a.tb_attend1, a.tb_attend2, a.tb_int1, a.tb_int2};
    }

    private static void fill(CalcActivity a) {
        EditText[] f = fields(a);
        for (int i = 0; i < f.length; i++) f[i].setText(MARKS[i]);
    }

    @Test
    public void marksBecomeFivesAndTotalShowsOnceAllTenAreFilled() {
        CalcActivity a = Robolectric.buildActivity(CalcActivity.class).setup().get();
        EditText[] f = fields(a);
        for (int i = 0; i < f.length - 1; i++) f[i].setText(MARKS[i]);
        // With tb_int2 still empty the total stays blank, so f_tot appears only once all ten
        // fields hold a value.
        assertEquals("", a.f_tot.getText().toString());

        f[9].setText("50");
        assertEquals("5", a.f_assign.getText().toString());
        assertEquals("5", a.f_seminar.getText().toString());
        assertEquals("3", a.f_model.getText().toString());
        assertEquals("3", a.f_attend.getText().toString());
        // Attendance values 45 and 50 give 45 / 50 = 90.0%. trim() drops any padding around the
        // brackets.
        assertEquals("[ 90.0% ]", a.f_attend_perc.getText().toString().trim());
        assertEquals("5", a.f_internal.getText().toString());
        // The total is the sum of the five group results: 5 + 5 + 3 + 3 + 5 = 21.
        assertEquals("21", a.f_tot.getText().toString());
    }

    @Test
    public void markNotYetANumberIsLeftOut() {
        CalcActivity a = Robolectric.buildActivity(CalcActivity.class).setup().get();
        // "." alone does not parse as a number, so the model result must stay blank rather than
        // fail.
        a.tb_model1.setText(".");
        assertEquals("", a.f_model.getText().toString());
    }

    @Test
    public void eachClearButtonEmptiesJustItsGroup() {
        CalcActivity a = Robolectric.buildActivity(CalcActivity.class).setup().get();
        Button[] buttons = {a.bt_assign_clr, a.bt_semi_clr, a.bt_model_clr, a.bt_attend_clr, a.bt_int_clr};
        // Each entry is the exclusive end index of a group in fields(): 0–2 assign, 3–4 semi, 5
        // model, 6–7 attend, 8–9 int.
        int[] groupEnd = {3, 5, 6, 8, 10};
        TextView[] results = {a.f_assign, a.f_seminar, a.f_model, a.f_attend, a.f_internal};
        for (int g = 0; g < 5; g++) {
            // The fields are refilled before every click, because the previous round emptied one
            // group.
            fill(a);
            buttons[g].performClick();
            EditText[] f = fields(a);
            for (int i = 0; i < f.length; i++) {
                // Group g spans from groupEnd[g - 1] (or 0 when g is 0) up to groupEnd[g]. For
                // example, g = 3 covers indexes 6 and 7.
                boolean inGroup = i < groupEnd[g] && (g == 0 || i >= groupEnd[g - 1]);
                assertEquals(inGroup ? "" : MARKS[i], f[i].getText().toString());
            }
            for (int r = 0; r < 5; r++) {
                assertEquals(r == g, results[r].getText().length() == 0);
            }
            // The attendance percentage clears only with the attendance group, which is g = 3.
            assertEquals(g == 3, a.f_attend_perc.getText().length() == 0);
        }
    }
}
