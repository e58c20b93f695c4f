/*
 * Shows a full-screen, untitled splash layout, then hands off to MainActivity. onCreate starts a
 * background task that sleeps on a worker thread; its completion callback runs on the main thread,
 * launches MainActivity and finishes this activity, so Back does not return to the splash.
 */
package telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

public class Splash extends AppCompatActivity {

    Context context;

    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        context = this;
        new MainLauncher().execute();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the root view's background when the activity is destroyed drops its reference
        // to the splash drawable; the null check covers a layout without that view.
        View vg = findViewById(R.id.splash_root_view);
        if (vg != null) {
            vg.setBackgroundDrawable(null);
        }
    }


    private class MainLauncher extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {

            doSomeTasks();
            return true;
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        final protected void onPostExecute(Boolean result) {


            startActivity(new Intent(Splash.this, MainActivity.class));
            Splash.this.finish();

        }

        // Keeps the splash screen visible for a short moment
        private void doSomeTasks() {

            try {
                // Sleeping 1200 ms here blocks only the worker thread; if interrupted, the trace
                // is printed and the launch simply happens sooner.
                Thread.sleep(1200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


}
