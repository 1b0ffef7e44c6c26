// Stand-in for the file library com.kathline.library (not served by any registry), with the names
// its callers use: a dialog that lets the user pick a folder of the shared storage.
package com.kathline.library.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Starts at the storage root and lists its folders: a tap opens one, the first row "..", when
 * shown, goes up, and the button named after the action picks the folder shown.
 */
public class ZFileSelectFolderDialog extends DialogFragment {
    private static final String ARG_TYPE = "type";
    private static final String UP = "..";

    private SelectFolderListener listener;
    private File root;
    private File current;
    private final List<String> rows = new ArrayList<>();

    public static ZFileSelectFolderDialog newInstance(String type) {
        ZFileSelectFolderDialog dialog = new ZFileSelectFolderDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        dialog.setArguments(args);
        return dialog;
    }

    public void setSelectFolderListener(SelectFolderListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        root = Environment.getExternalStorageDirectory();
        current = root;
        ListView list = new ListView(requireContext());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(current.getAbsolutePath())
                .setView(list)
                .setNegativeButton("取消", null)
                .setPositiveButton(requireArguments().getString(ARG_TYPE), (d, which) -> {
                    if (listener != null) {
                        listener.invoke(current.getAbsolutePath());
                    }
                })
                .create();
        list.setOnItemClickListener((parent, view, position, id) -> {
            String row = rows.get(position);
            current = UP.equals(row) ? current.getParentFile() : new File(current, row);
            show(dialog, adapter);
        });
        show(dialog, adapter);
        return dialog;
    }

    private void show(AlertDialog dialog, ArrayAdapter<String> adapter) {
        rows.clear();
        File[] children = current.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory() && !child.getName().startsWith(".")) {
                    rows.add(child.getName());
                }
            }
        }
        Collections.sort(rows);
        if (!current.equals(root)) {
            rows.add(0, UP);
        }
        dialog.setTitle(current.getAbsolutePath());
        adapter.notifyDataSetChanged();
    }

    /** Hears the folder that the user picked. */
    public interface SelectFolderListener {
        void invoke(String path);
    }
}
