// Stand-in for ActiveAndroid's Model: a subclass is the table its @Table names, with an Id key and its public @Column fields (a boolean as 1 or 0).
package com.activeandroid;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteStatement;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.app.Application;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {
    private Long mId;

    // Creates the table when it is missing and returns its name.
    public static String table(Class<?> type) {
        // Tables are created lazily on first use in this stub; real ActiveAndroid creates them
        // when it first opens the database.
        String name = type.getAnnotation(Table.class).name(), columns = "Id INTEGER PRIMARY KEY AUTOINCREMENT";
        for (Field field : columns(type)) {
            columns += ", " + field.getAnnotation(Column.class).name() + (field.getType() == boolean.class ? " INTEGER" : " TEXT");
        }
        Application.database.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (" + columns + ")");
        return name;
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : type.getFields()) {
            if (field.isAnnotationPresent(Column.class)) fields.add(field);
        }
        return fields;
    }

    // Inserts the row, or replaces it once it has an id; returns the id.
    public final Long save() {
        String names = "Id", marks = "?";
        List<Object> values = new ArrayList<Object>();
        values.add(mId);
        try {
            for (Field field : columns(getClass())) {
                names += ", " + field.getAnnotation(Column.class).name();
                marks += ", ?";
                values.add(field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        SQLiteStatement statement = Application.database.compileStatement(
                "INSERT OR REPLACE INTO " + table(getClass()) + " (" + names + ") VALUES (" + marks + ")");
        for (int i = 0; i < values.size(); i++) DatabaseUtils.bindObjectToProgram(statement, i + 1, values.get(i));
        mId = statement.executeInsert();
        statement.close();
        return mId;
    }

    public final void delete() {
        Application.database.delete(table(getClass()), "Id = ?", new String[] { String.valueOf(mId) });
    }

    public final void loadFromCursor(Cursor cursor) throws IllegalAccessException {
        mId = cursor.getLong(cursor.getColumnIndex("Id"));
        for (Field field : columns(getClass())) {
            int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
            // Every non-boolean column is read back as a String here, while real ActiveAndroid
            // converts each column to its field's type.
            field.set(this, field.getType() == boolean.class ? (Object) (cursor.getInt(index) != 0) : cursor.getString(index));
        }
    }
}
