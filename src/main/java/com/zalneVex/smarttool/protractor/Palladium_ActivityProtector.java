package com.zalneVex.smarttool.protractor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalneVex.smarttool.R;

/**
 * Protractor screen: a touch on the half disc turns the arm, pivoted at the centre of the
 * disc's base line, to the finger and shows its angle to the base line.
 */
public class Palladium_ActivityProtector extends AppCompatActivity implements View.OnTouchListener {

    private View arm;
    private TextView angleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protractor);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Protractor");
        arm = findViewById(R.id.arm);
        angleView = findViewById(R.id.angle);
        findViewById(R.id.protractor_area).setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View area, MotionEvent event) {
        double angle = Math.toDegrees(Math.atan2(area.getHeight() - event.getY(),
                event.getX() - area.getWidth() / 2f));
        // Below the base line the arm stays on it, on the finger's side.
        if (angle < -90)
            angle = 180;
        else if (angle < 0)
            angle = 0;
        arm.setRotation((float) -angle);
        angleView.setText(Math.round(angle) + "°");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
