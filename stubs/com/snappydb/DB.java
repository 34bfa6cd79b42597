// Stand-in for SnappyDB's com.snappydb.DB (SnappyDB's native core can't load here): a working
// key-value store that keeps each key as a JSON file (Gson) in the database folder.
package com.snappydb;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class DB {

    private static final Gson GSON = new Gson();
    private static final Object LOCK = new Object();

    private final File dir;

    DB(File dir) {
        this.dir = dir;
    }

    public boolean exists(String key) throws SnappydbException {
        return file(key).isFile();
    }

    public void del(String key) throws SnappydbException {
        synchronized (LOCK) {
            File file = file(key);
            if (file.isFile() && !file.delete()) {
                throw new SnappydbException("Can't delete " + key);
            }
        }
    }

    /**
     * Values are saved as Gson JSON files here, whereas SnappyDB keeps them in its native store,
     * serialized with Kryo.
     */
    public void put(String key, Object value) throws SnappydbException {
        write(key, GSON.toJson(value));
    }

    public void putLong(String key, long value) throws SnappydbException {
        write(key, GSON.toJson(value));
    }

    public String get(String key) throws SnappydbException {
        return read(key, String.class);
    }

    public long getLong(String key) throws SnappydbException {
        return read(key, Long.class);
    }

    public <T> T getObject(String key, Class<T> className) throws SnappydbException {
        return read(key, className);
    }

    @SuppressWarnings("unchecked")
    public <T> T[] getObjectArray(String key, Class<T> className) throws SnappydbException {
        return (T[]) read(key, Array.newInstance(className, 0).getClass());
    }

    public <T> T[] getArray(String key, Class<T> className) throws SnappydbException {
        return getObjectArray(key, className);
    }

    /**
     * Does nothing in this stub, while SnappyDB's close shuts the native database it opened.
     */
    public void close() throws SnappydbException {
    }

    private File file(String key) throws SnappydbException {
        if (key == null || key.isEmpty()) {
            throw new SnappydbException("Empty key");
        }
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new SnappydbException("Bad key " + key, e);
        }
    }

    private void write(String key, String json) throws SnappydbException {
        File file = file(key);
        synchronized (LOCK) {
            try {
                File tmp = new File(dir, file.getName() + ".tmp");
                Files.write(tmp.toPath(), json.getBytes(StandardCharsets.UTF_8));
                Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new SnappydbException("Can't write " + key, e);
            }
        }
    }

    private <T> T read(String key, Class<T> type) throws SnappydbException {
        File file = file(key);
        synchronized (LOCK) {
            if (!file.isFile()) {
                throw new SnappydbException("Key not found: " + key);
            }
            try {
                String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                return GSON.fromJson(json, type);
            } catch (IOException | JsonParseException e) {
                throw new SnappydbException("Can't read " + key, e);
            }
        }
    }
}
