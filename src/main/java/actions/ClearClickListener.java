/*
 * Each instance serves one group. A click writes empty strings into that group's input and result
 * fields on the activity. It holds no state beyond the activity and the group number.
 */
package actions;

import android.view.View;

import com.briteren.tnptlibrary.imc.CalcActivity;

/**
 * Clear button of one calculator group: empties the group's fields and the results they show.
 * Groups: 0 assignments, 1 seminars, 2 model, 3 attendance, 4 internals.
 */
public final class ClearClickListener implements View.OnClickListener {
    public final CalcActivity activity;
    public final int group;

    public ClearClickListener(CalcActivity activity, int group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public final void onClick(View v) {
        CalcActivity a = activity;
        switch (group) {
            case 0:
                a.tb_assign1.setText("");
                a.tb_assign2.setText("");
                a.tb_assign3.setText("");
                a.f_assign.setText("");
                // Each group returns at once, so clearing one group never touches the next group's
                // fields.
                return;
            case 1:
                a.tb_semi1.setText("");
                a.tb_semi2.setText("");
                a.f_seminar.setText("");
                return;
            case 2:
                a.tb_model1.setText("");
                a.f_model.setText("");
                return;
            case 3:
                a.tb_attend1.setText("");
                a.tb_attend2.setText("");
                a.f_attend.setText("");
                // Attendance has two result fields, the count and the percentage, so both are
                // emptied.
                a.f_attend_perc.setText("");
                return;
            // Every group number other than 0 through 3, not just 4, lands here and clears the
            // internals fields.
            default:
                a.tb_int1.setText("");
                a.tb_int2.setText("");
                a.f_internal.setText("");
        }
    }
}
