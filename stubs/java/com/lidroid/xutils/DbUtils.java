package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for xUtils 2's DbUtils (no registry serves xUtils 2): stores objects in the SQLite
 * database "xUtils.db", one table per class (name with '.' -> '_'), one column per non-static
 * String or int field, with the field "id" as primary key.
 */
public class DbUtils {

	private final Context context;

	private DbUtils(Context context) {
		this.context = context;
	}

	public static DbUtils create(Context context) {
		// Returns a new instance on every call, while xUtils keeps one DbUtils per database name
		// and returns that one again.
		return new DbUtils(context);
	}

	/** Each call opens the database and closes it when done. */
	private SQLiteDatabase open() {
		return context.openOrCreateDatabase("xUtils.db", Context.MODE_PRIVATE, null);
	}

	/** All rows in rowid order, or null when nothing of this class was saved yet. */
	public <T> List<T> findAll(Class<T> type) throws DbException {
		try (SQLiteDatabase db = open()) {
			if (!tableExists(db, type)) {
				return null;
			}
			List<T> list = new ArrayList<>();
			try (Cursor cursor = db.rawQuery("SELECT * FROM " + table(type) + " ORDER BY rowid", null)) {
				while (cursor.moveToNext()) {
					list.add(read(type, cursor));
				}
			}
			return list;
		} catch (SQLException | ReflectiveOperationException e) {
			throw new DbException(e);
		}
	}

	/** The row whose id equals String.valueOf(id), or null. */
	public <T> T findById(Class<T> type, Object id) throws DbException {
		try (SQLiteDatabase db = open()) {
			if (!tableExists(db, type)) {
				return null;
			}
			try (Cursor cursor = db.rawQuery("SELECT * FROM " + table(type) + " WHERE id = ?",
					new String[] { String.valueOf(id) })) {
				return cursor.moveToFirst() ? read(type, cursor) : null;
			}
		} catch (SQLException | ReflectiveOperationException e) {
			throw new DbException(e);
		}
	}

	/** Creates the table if needed, then INSERT OR REPLACE by id. */
	public void saveOrUpdate(Object entity) throws DbException {
		try (SQLiteDatabase db = open()) {
			List<Field> fields = fields(entity.getClass());
			StringBuilder columns = new StringBuilder();
			StringBuilder marks = new StringBuilder();
			Object[] values = new Object[fields.size()];
			for (int i = 0; i < fields.size(); i++) {
				Field field = fields.get(i);
				if (i > 0) {
					columns.append(", ");
					marks.append(", ");
				}
				columns.append(field.getName());
				marks.append('?');
				values[i] = field.get(entity);
			}
			db.execSQL("CREATE TABLE IF NOT EXISTS " + table(entity.getClass()) + " (" + columnDefs(fields) + ")");
			db.execSQL("INSERT OR REPLACE INTO " + table(entity.getClass()) + " (" + columns + ") VALUES ("
					+ marks + ")", values);
		} catch (SQLException | ReflectiveOperationException e) {
			throw new DbException(e);
		}
	}

	private static boolean tableExists(SQLiteDatabase db, Class<?> type) {
		try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
				new String[] { table(type) })) {
			return cursor.moveToFirst();
		}
	}

	private static String table(Class<?> type) {
		return type.getName().replace('.', '_');
	}

	private static List<Field> fields(Class<?> type) {
		List<Field> fields = new ArrayList<>();
		for (Field field : type.getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers())) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	private static String columnDefs(List<Field> fields) {
		StringBuilder defs = new StringBuilder();
		for (Field field : fields) {
			if (defs.length() > 0) {
				defs.append(", ");
			}
			defs.append(field.getName()).append(field.getType() == int.class ? " INTEGER" : " TEXT");
			if (field.getName().equals("id")) {
				defs.append(" PRIMARY KEY");
			}
		}
		return defs.toString();
	}

	private static <T> T read(Class<T> type, Cursor cursor) throws ReflectiveOperationException {
		Constructor<T> constructor = type.getDeclaredConstructor();
		constructor.setAccessible(true);
		T entity = constructor.newInstance();
		for (Field field : fields(type)) {
			int index = cursor.getColumnIndex(field.getName());
			if (index < 0) {
				continue;
			}
			if (field.getType() == int.class) {
				field.setInt(entity, cursor.getInt(index));
			} else {
				field.set(entity, cursor.getString(index));
			}
		}
		return entity;
	}
}
