/*
 * Holds fixed option values as public static lists and arrays: beat counts, note divisions,
 * instrument labels and ids, tone names, tempos and intervals.
 */
package app.preset;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Fixed option lists; each is one shared static object, so a caller that edits it changes it for
 * all callers.
 */
public final class SoundPresets {
   /**
    * Nine string values, "2" through "10", not integers.
    */
   public static ArrayList<String> beatCounts = CollectionsKt.arrayListOf(new String[]{"2", "3", "4", "5", "6", "7", "8", "9", "10"});
   /**
    * Powers of two from 1 to 16, stored as strings.
    */
   public static ArrayList<String> noteDivisions = CollectionsKt.arrayListOf(new String[]{"1", "2", "4", "8", "16"});
   /**
    * final fixes only the array reference, so its elements can still be replaced; it holds 19
    * entries, as instrumentIds does.
    */
   public static final String[] instrumentNamesZh = new String[]{"经典", "触发器", "小鼓", "轻敲", "踩镲", "脉冲", "电脉冲", "电锯", "传感器", "方形", "三角", "木鱼", "爵士鼓", "敲击贝斯", "马林巴琴", "木琴", "类比合成器", "英文", "中文数字"};
   public static String[] instrumentIds = new String[]{"classic", "collider", "drum", "gentle", "hihat", "pulse", "pulse2", "saw", "sinus", "square", "triangle", "woodblock", "drum_kit", "bass", "marimba", "xylophone", "synthesizer", "English", "arab"};
   public static String[] toneNames = new String[]{"Tone_01", "Tone_02", "Tone_03", "Tone_04", "Tone_05", "Tone_06", "Tone_07"};
   /**
    * Both lists are filled once by the static block below; tempoValues runs 50 to 300 in steps of
    * 10, giving 26 values.
    */
   public static final ArrayList<Integer> tempoValues;
   public static final ArrayList<Integer> intervalValues;

   static {
      tempoValues = CollectionsKt.arrayListOf(new Integer[]{50, 60, 70, 80, 90, 100, 110, 120, 130, 140, 150, 160, 170, 180, 190, 200, 210, 220, 230, 240, 250, 260, 270, 280, 290, 300});
      intervalValues = CollectionsKt.arrayListOf(new Integer[]{2, 5, 10, 15, 20, 30, 40, 50, 60});
   }
}
