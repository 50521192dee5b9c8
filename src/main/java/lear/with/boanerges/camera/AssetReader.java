/*
 * Reads a text file from the app's assets, reached through App.getInstance(), into one string.
 * readLine drops line breaks and lines are appended with no separator, so a file with lines a and
 * b returns ab. Any failure is printed, and the text read so far, which may be empty, is returned
 * instead of throwing.
 */
package lear.with.boanerges.camera;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedList;

import lear.with.boanerges.App;

public class AssetReader {
    static {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new LinkedList<>();
    }
    /**
     * 根据文件名读取Asset目录下的文件
     */
    public static String readAssetFile(String fileName){
        StringBuffer sb =new StringBuffer();
        InputStream is ;
        try{
            is=App.getInstance().getAssets().open(fileName);
            InputStreamReader streamReader=new InputStreamReader(is);
            // Closing the reader closes the stream under it.
            try (BufferedReader reader =new BufferedReader(streamReader)) {
                String line;
                while((line=reader.readLine())!=null){
                    sb.append(line);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return sb.toString();
    }

}
