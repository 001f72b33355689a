/*
 * Lets a helper register children by name and age, shows their names in a list, and turns a tap or
 * a long press on a name back into the stored child. A tap opens the game menu with the child's id
 * as the long extra "id". A long press writes that child's report on a background thread and posts
 * the outcome as a toast. The database and the list adapter are both set in onCreate, so register
 * and report rely on onCreate having run first.
 */
package ec.edu.ups.interactive.worlds.activities;

import android.app.Activity;
import android.arch.persistence.room.Room;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.database.controller.AppDatabase;
import ec.edu.ups.interactive.worlds.database.model.User;
import ec.edu.ups.interactive.worlds.games.menu.activity.MenuActivity;
import ec.edu.ups.interactive.worlds.utilities.Constant;
import ec.edu.ups.interactive.worlds.utilities.PDF;

import java.io.File;

/**
 * Registers children, lists the active ones, opens the game menu for the child tapped and writes
 * the report of the child long pressed.
 */
public class MainActivity extends Activity {

    /**
     * Opened on the main thread in onCreate with main-thread queries allowed, so every DAO call
     * below blocks the UI until it returns.
     */
    private AppDatabase db;

    private EditText name;
    private EditText age;
    private ArrayAdapter<String> children;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The name "database" is the file the tests open again to read what this screen stored, so
        // a change here must be made there too.
        db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "database")
                .allowMainThreadQueries().build();

        name = findViewById(R.id.name);
        age = findViewById(R.id.age);
        // The adapter starts from the names the DAO returns for true and is afterwards only
        // appended to by register. Its positions are therefore what the click listeners use to
        // look a child up again.
        children = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, db.userDao().getAllNamesUsers(true));

        ListView listChildren = findViewById(R.id.children);
        listChildren.setAdapter(children);

        findViewById(R.id.register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });

        listChildren.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The child is found again by the name shown at the tapped position. For example,
                // a tap at position 1 in [Ana, Luis Perez] looks up "Luis Perez" and sends that
                // row's id.
                User child = db.userDao().findByName(children.getItem(position));
                startActivity(new Intent(MainActivity.this, MenuActivity.class).putExtra("id", child.getId()));
            }
        });

        listChildren.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                report(db.userDao().findByName(children.getItem(position)));
                // Returning true consumes the long press, so the ordinary item click does not also
                // open the menu.
                return true;
            }
        });
    }

    /**
     * Trims both fields and refuses the entry with a toast if either is empty. Otherwise it stores
     * an active child with number 0 and no intervention, appends the name to the list and clears
     * the fields for the next entry.
     */
    public void register() {
        String childName = name.getText().toString().trim();
        String childAge = age.getText().toString().trim();
        if (childName.isEmpty() || childAge.isEmpty()) {
            Toast.makeText(this, R.string.missingData, Toast.LENGTH_SHORT).show();
            return;
        }

        // The row is written before the name is added to the adapter, so if the insert throws, the
        // list is left unchanged.
        db.userDao().insertAll(new User(childName, Integer.parseInt(childAge), 0, null, true));
        // Appending avoids a second query, and the new name goes to the end of the list.
        children.add(childName);
        name.setText("");
        age.setText("");
    }

    /**
     * The charts of the report take minutes by design, so it is written off the UI thread.
     */
    public void report(final User child) {
        // The folder is made here, on the UI thread. If mkdirs fails, for example because a plain
        // file already holds that name, the writer is still started, and its false result produces
        // the failure toast.
        final File folder = new File(getExternalFilesDir(null), Constant.FOLDER_APP);
        folder.mkdirs();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final boolean written = new PDF(MainActivity.this, folder.getPath()).generatePDF(child);
                    // The path in the toast is rebuilt from the child's name with spaces turned
                    // into underscores, so "Ana Maria" gives GAME_Ana_Maria.pdf inside the folder.
                    final String file = new File(folder, "GAME_" + child.getName().replace(" ", "_") + ".pdf").getPath();
                    // Toasts are shown from the UI thread, hence the hop back once writing has
                    // finished.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MainActivity.this, written ? getString(R.string.reportSaved, file) : getString(R.string.reportFailed), Toast.LENGTH_LONG).show();
                        }
                    });
                } catch (Exception e) {
                    // An exception from the writer ends the thread after printing its stack trace,
                    // and no toast is shown for it.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
