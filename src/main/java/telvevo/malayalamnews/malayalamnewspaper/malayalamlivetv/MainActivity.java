/*
 * Opens the app database, shows its newspaper rows in a vertical RecyclerView, and wires three
 * buttons that each query the database again and swap in a new AdapterNewsPaper over the result.
 * Because every tap re-queries, a row changed in the database since the last tap, such as a new
 * flag, appears after the next tap. The footer banner is attached last, once the layout exists.
 */
package telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv;

import telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv.adapters.AdapterNewsPaper;
import telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv.database.SqliteDatabase;
import telvevo.malayalamnews.malayalamnewspaper.malayalamlivetv.models.NewsPaper;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists the newspapers first; the three buttons switch between newspapers, e-papers and live TV.
 * A banner ad sits in the footer.
 */
public class MainActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    SqliteDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        db = new SqliteDatabase(this);

        recyclerView = findViewById(R.id.recyclerView);
        // The layout manager must be set before any adapter, or the RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        showList(db.getNewsPapers());

        findViewById(R.id.btnNewsPapers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(db.getNewsPapers());
            }
        });
        findViewById(R.id.btnEPapers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(db.getEPapers());
            }
        });
        findViewById(R.id.btnLiveTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live TV channels come back as NewsPaper rows too, which lets showList serve
                // all three buttons.
                showList(db.getNews());
            }
        });

        Util.loadBannerMain(this, findViewById(R.id.footer));
    }

    private void showList(List<NewsPaper> list) {
        recyclerView.setAdapter(new AdapterNewsPaper(list, this));
    }
}
