/*
 * Saves strings as files and reads them back. A file lives either in the app's internal files
 * directory, named from a key's hash code, or under a fixed name inside a directory the caller
 * gives. Writes create the file if needed and then overwrite it. Errors are printed and swallowed,
 * so callers get null or a silent no-op instead of an exception.
 */
package com.dorvavo.magclonerreader.databases.json;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class JsonDB {

  public static final String ISSUE_DATA_NAME = "issue.bin";

  private Context mContext;

  public JsonDB(Context context){
    mContext = context;
  }

  public void putJson(String uuid, String data){

    File cacheDir = getCacheDir(mContext);

    if(cacheDir!=null){

      // The name is the key's decimal hash code, so keys with equal hashes share a file: "Aa" and
      // "BB" both map to 2112.
      File fJson = new File(cacheDir.getPath(), String.valueOf(uuid.hashCode()));

      if (!fJson.exists()) {
        try {
          fJson.createNewFile();
        } catch (IOException ex) {
          ex.printStackTrace();
          return;
        }
      }

      writeFile(fJson, data);
    }

  }

  public void putJson(File path,String jsonData){
    // Creates any missing parent directories. If the file cannot be created, the write is dropped
    // silently.
    path.mkdirs();
    File file = new File(path,ISSUE_DATA_NAME);
    try {
      if(!file.exists()) file.createNewFile();
    }catch(Exception err){
      return;
    }
    writeFile(file, jsonData);
  }

  public String getJson(String uuid){

    String json = null;

    File cacheDir = getCacheDir(mContext);

    if(cacheDir!=null){
      // Returns null when there is no context, no file, or a read error.
      File fJson = new File(cacheDir.getPath(),String.valueOf(uuid.hashCode()));
      if(fJson.exists()){
        json = readFile(fJson);
      }
    }

    return json;
  }
  public String getJson(File file){
    return readFile(file);
  }

  public boolean deleteJson(String uuid){

    File cacheDir = getCacheDir(mContext);

    if(cacheDir!=null){
      File fJson = new File(cacheDir.getPath(),String.valueOf(uuid.hashCode()));
      // Returns false only when an existing file fails to delete; a missing file counts as
      // success.
      if(fJson.exists()){
        return fJson.delete();
      }
    }
    return true;
  }



  private File getCacheDir(Context context){
    File cacheDir = null;
    if(context==null) return cacheDir;
    try{
      cacheDir = context.getFilesDir();
    }catch(Exception exception){
      exception.printStackTrace();
    }
    return cacheDir;
  }

  private void writeFile(File file, String data){
    OutputStreamWriter out = null;

    try {
      // FileOutputStream truncates the file, so each write replaces the old contents, using the
      // platform default charset.
      out = new OutputStreamWriter(new FileOutputStream(file));
      out.write(data);
      out.flush();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if(out!=null){
        try {
          out.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  private String readFile(File file){
    BufferedReader in = null;
    StringBuilder string = new StringBuilder();
    try {
      in = new BufferedReader(new FileReader(file));
      String line = null;
      // readLine strips line terminators, so multi-line content comes back with its lines joined
      // without newlines.
      while ((line = in.readLine()) != null) {
        string.append(line);
      }
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }finally{
      if(in!=null){
        try {
          in.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return string.toString();
  }
}
