/*
 * The counts of the stand-in server (see StubServer.java): words, syllables and characters of a
 * range of stanzas, each stanza one sentence, a page of sentences at a time, and the average
 * number of letters of each sound class per line.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Counts {

    static final int PAGE = 10;
    private static final String[][] SOUNDS = {{"Bilabial", "pbm"}, {"Labiodenta", "fv"}, {"Palatal", "jy"}, {"Glottal", "h"},
            {"Plosive", "pbtdkg"}, {"Nasal", "mn"}, {"Trill", "r"}, {"Fricative", "fvszh"}, {"Approximant", "lwyr"}};

    static JsonObject answer(JsonArray lines, String from, String to, int page) {
        int first = Integer.parseInt(from.trim());
        int last = to == null || to.trim().isEmpty() ? first : Integer.parseInt(to.trim());
        if (first < 1 || last < first || first > lines.size()) {
            throw new Routes.Refused(400, "no such stanza range");
        }
        List<JsonObject> sentences = new ArrayList<JsonObject>();
        int words = 0, syllables = 0, characters = 0, verses = 0;
        StringBuilder text = new StringBuilder();
        for (int i = first - 1; i < Math.min(last, lines.size()); i++) {
            JsonObject stanza = lines.get(i).getAsJsonObject();
            JsonObject sentence = count(stanza.get("lines_first").getAsString().replace('\n', ' '));
            sentence.add("id", stanza.get("id"));
            JsonArray verseCounts = new JsonArray();
            int number = 0;
            for (String verse : stanza.get("lines_first").getAsString().split("\n")) {
                JsonObject counted = count(verse);
                JsonObject line = new JsonObject();
                line.addProperty("line", verse);
                line.addProperty("lnumber", String.valueOf(++number));
                line.addProperty("lwordcount", counted.get("swordcount").getAsString());
                line.addProperty("lsyllablecount", counted.get("ssyllablecount").getAsString());
                line.addProperty("lcharcount", counted.get("scharcount").getAsString());
                line.addProperty("lcharspecialcount", counted.get("scharspecialcount").getAsString());
                verseCounts.add(line);
                verses++;
            }
            sentence.add("Lines", verseCounts);
            sentences.add(sentence);
            words += sentence.get("swordcount").getAsInt();
            syllables += sentence.get("ssyllablecount").getAsInt();
            characters += sentence.get("scharcount").getAsInt();
            text.append(stanza.get("lines_first").getAsString()).append(' ');
        }
        JsonObject answer = new JsonObject();
        JsonObject paging = new JsonObject();
        paging.addProperty("CurrentPage", page);
        paging.addProperty("TotalPagesCount", (sentences.size() + PAGE - 1) / PAGE);
        answer.add("Paging", paging);
        answer.addProperty("TotalLines", verses);
        answer.addProperty("TotalSentences", sentences.size());
        answer.addProperty("TotalSyllables", syllables);
        answer.addProperty("AvgWordsPerLine", average(words, verses));
        answer.addProperty("AvgWordsPerSentence", average(words, sentences.size()));
        answer.addProperty("AvgLinesPerSentence", average(verses, sentences.size()));
        answer.addProperty("AvgCharacterPerline", average(characters, verses));
        answer.addProperty("AvgSyllables", average(syllables, words));
        JsonObject speech = new JsonObject();
        String letters = text.toString().toLowerCase(Locale.ENGLISH);
        for (String[] sound : SOUNDS) {
            int n = 0;
            for (char c : letters.toCharArray()) {
                n += sound[1].indexOf(c) >= 0 ? 1 : 0;
            }
            speech.addProperty(sound[0], average(n, verses));
        }
        answer.add("GetSpeech", speech);
        JsonArray lcount = new JsonArray();
        for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(sentences.size(), page * PAGE); i++) {
            lcount.add(sentences.get(i));
        }
        answer.add("lcount", lcount);
        return answer;
    }

    private static JsonObject count(String text) {
        int words = 0, syllables = 0;
        Matcher word = Pattern.compile("[A-Za-z']+").matcher(text);
        while (word.find()) {
            words++;
            syllables += syllables(word.group().toLowerCase(Locale.ENGLISH));
        }
        JsonObject counted = new JsonObject();
        counted.addProperty("sentence", text);
        counted.addProperty("swordcount", words);
        counted.addProperty("ssyllablecount", syllables);
        counted.addProperty("scharcount", text.replaceAll("[^A-Za-z]", "").length());
        counted.addProperty("scharspecialcount", text.replaceAll("\\s", "").length());
        counted.addProperty("AvgSyllables", average(syllables, words));
        return counted;
    }

    /** Vowel groups, less a silent final e or a final -ed/-es that is not sounded. */
    static int syllables(String word) {
        Matcher vowels = Pattern.compile("[aeiouy]+").matcher(word);
        int n = 0, lastStart = 0;
        while (vowels.find()) {
            n++;
            lastStart = vowels.start();
        }
        String last = word.substring(lastStart);
        if (n > 1 && ((last.equals("e") && word.length() > 3 && !word.endsWith("le"))
                || ((last.equals("ed") || last.equals("es")) && "td".indexOf(word.charAt(lastStart - 1)) < 0))) {
            n--;
        }
        return Math.max(n, 1);
    }

    private static String average(int total, int count) {
        return count == 0 ? "0" : String.format(Locale.ENGLISH, "%.2f", (double) total / count);
    }
}
