/*
 * Builds a cached list of news items by fetching an RSS feed, parsing it into XMLNode objects,
 * turning those into NewsObjects and rewriting their text fields through an ordered table of
 * regular-expression substitutions. All of this happens once, during class initialization. First
 * the static block fills the table. Then the cachedNewsObjects initializer calls crawl, which runs
 * the fetch, the parse, the conversion and modifyTexts in that order. modifyText applies every
 * table entry in turn to one string, so each substitution sees the output of those before it.
 * After that, getNewsObjects only hands out the list built at initialization.
 */
package com.weltano.jcslabs.textgen;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Has only static members; its state is the replacement table and the list crawled when the class
 * is first initialized.
 */
public class DailyProphet {

    /**
     * All german text appearances that should be converted to harry potter fantasy.
     * Replacements are applied in insertion order, so a longer text appearance should be listed
     * before a shorter one it contains.
     */
    private static final LinkedHashMap<String, String> WORD_REPLACEMENTS = new LinkedHashMap<>();
    static {
        // Keys go to String.replaceAll as regular expressions and match case-sensitively, so a
        // metacharacter such as '.', '(' or '?' in a new key must be escaped, and a '$' or '\' in
        // a value would be read as a group reference or escape.
        WORD_REPLACEMENTS.put("Karlsruher Richter", "Zaubergamot Richter");
        WORD_REPLACEMENTS.put("Corona-Pandemie", "Drachenpockenwelle");
        WORD_REPLACEMENTS.put("Europa", "Europa");
        WORD_REPLACEMENTS.put("Europäische Union", "Europäische Zauberervereinigung");
        WORD_REPLACEMENTS.put("Europäische", "magische");
        WORD_REPLACEMENTS.put("Gesundheitsminister", "St. Mungos Direktor");
        WORD_REPLACEMENTS.put("Bundeskanzlerin", "Zaubereiminister");
        // The full name must come first: in the reverse order "Angela Merkel" would become "Angela
        // Fudge" and this entry would no longer match.
        WORD_REPLACEMENTS.put("Angela Merkel", "Cornelius Fudge");
        WORD_REPLACEMENTS.put("Merkel", "Fudge");
        WORD_REPLACEMENTS.put("Finanzminister", "Oberkobold");
        WORD_REPLACEMENTS.put("Commerzbank", "Gringotts");
        WORD_REPLACEMENTS.put("Bundesbank", "Gringotts");
        WORD_REPLACEMENTS.put("Deutsche Bank", "Gringotts");
        // The negative lookahead keeps "Euro" from matching the start of "Europa", so "5 Euro"
        // becomes "5 Galleonen" while "Europa" stays intact.
        WORD_REPLACEMENTS.put("Euro(?!p)", "Galleonen");
        // The phrase with its article runs before the bare noun so the article changes gender with
        // it, giving "das Zaubereiministerium" rather than "die Zaubereiministerium".
        WORD_REPLACEMENTS.put("die Bundesregierung", "das Zaubereiministerium");
        WORD_REPLACEMENTS.put("Bundesregierung", "Zaubereiministerium");
        WORD_REPLACEMENTS.put("Cent", "Knuts");
        WORD_REPLACEMENTS.put("Corona", "Drachenpocken");
        WORD_REPLACEMENTS.put("Game", "Quidditchspiel");
        WORD_REPLACEMENTS.put("deutschen", "magischen");
        WORD_REPLACEMENTS.put("Deutsche", "Zauberer");
        WORD_REPLACEMENTS.put("AstraZeneca", "Tränkebrauerei Schwarzwald");
        WORD_REPLACEMENTS.put("Astra", "Tränkebrauerei Schwarzwald");
        WORD_REPLACEMENTS.put("Medizinkonzern", "Tränkebrauer");
        WORD_REPLACEMENTS.put("Arzneimittelagentur", "Tränkemeldestelle");
        WORD_REPLACEMENTS.put("Arzneimittelbehörde", "Tränkemeldestelle");
        WORD_REPLACEMENTS.put("Pharmakonzern", "Tränkebrauer");
        WORD_REPLACEMENTS.put("Biontec und Fizer", "Tränkebrauerei Schwarzwald");
        WORD_REPLACEMENTS.put("Biontec & Fizer", "Tränkebrauerei Schwarzwald");
        WORD_REPLACEMENTS.put("Joggen", "Quidditch");
        WORD_REPLACEMENTS.put("Jogging", "Quidditch");
        WORD_REPLACEMENTS.put("Elon Musk", "Daedalus Diggel");
        WORD_REPLACEMENTS.put("Kanzleramt", "Zaubereiministerium");
        WORD_REPLACEMENTS.put("Kabinett", "Zaubereiministerium");
        // The result "MACUsA" has a lower-case s, so the following "US" key cannot match inside
        // already replaced text.
        WORD_REPLACEMENTS.put("USA", "MACUsA");
        WORD_REPLACEMENTS.put("US", "MACUsA");
        WORD_REPLACEMENTS.put("Joe Biden", "Percival Graves");
        WORD_REPLACEMENTS.put("Biden", "Graves");
        WORD_REPLACEMENTS.put("Erdogan", "Bagnold");
        WORD_REPLACEMENTS.put("Donald Trump", "Ignatius Tuft");
        WORD_REPLACEMENTS.put("Trump", "Ignatius Tuft");
        WORD_REPLACEMENTS.put("Zuckerberg", "Shacklebolt");
        WORD_REPLACEMENTS.put("Facebook", "Klitterer");
        WORD_REPLACEMENTS.put("Instagram", "Klitterer");
        WORD_REPLACEMENTS.put("Ermittler", "Auroren");
        WORD_REPLACEMENTS.put("Polizisten", "Mitglieder der Abteilung für magische Strafverfolgung");
        WORD_REPLACEMENTS.put("Videospiel", "Besen");
        WORD_REPLACEMENTS.put("Altenpfleger", "Heiler");
        WORD_REPLACEMENTS.put("Arzt", "Heiler");
        WORD_REPLACEMENTS.put("Ärztin", "Heilerin");
        WORD_REPLACEMENTS.put("örtliche Polizei", "magische Polizeibrigarde");
        // By now "örtliche Polizei" has already become "magische Polizeibrigarde", and the
        // lookahead stops that result from matching again; without it the text would turn into
        // "magische magische Polizeibrigardebrigarde".
        WORD_REPLACEMENTS.put("Polizei(?!brigarde)", "magische Polizeibrigarde");
        WORD_REPLACEMENTS.put("Bundespolizei", "magische Polizeibrigarde");
        WORD_REPLACEMENTS.put("Bundeswehr", "Aurorenzentrale");
        WORD_REPLACEMENTS.put("Verteidigungsministerium", "Abteilung für magische Strafverfolgung");
        WORD_REPLACEMENTS.put("Verteidigungsministerin", "Leiterin des Aurorenbüros");
        WORD_REPLACEMENTS.put("Verteidigungsminister", "Leiter des Aurorenbüros");
        WORD_REPLACEMENTS.put("Seehofer", "Diggory");
        WORD_REPLACEMENTS.put("Spahn", "Mungos");
        WORD_REPLACEMENTS.put("Merz", "Dalwhish");
        WORD_REPLACEMENTS.put("Soldat", "Auror");
        WORD_REPLACEMENTS.put("Luftwaffe", "Besenstreitkräfte");
        WORD_REPLACEMENTS.put("Selbstmordattentäter", "Todesser");
        WORD_REPLACEMENTS.put("Terrorist", "Todesser");
        WORD_REPLACEMENTS.put("Köln", "London");
        WORD_REPLACEMENTS.put("Gerichtsverhandlung", "Straftribunal");
        // Matching is case-sensitive, so this key does not touch the compounds below, which spell
        // "gericht" in lower case.
        WORD_REPLACEMENTS.put("Gericht", "Gamot");
        WORD_REPLACEMENTS.put("Oberverwaltungsgericht", "Oberverwaltungsgamot");
        WORD_REPLACEMENTS.put("Oberlandesgericht", "Obergamot");
        WORD_REPLACEMENTS.put("Bundesverfassungsgericht", "Zaubergamot");
        WORD_REPLACEMENTS.put("Verwaltungsgericht", "Verwaltungsgamot");
        WORD_REPLACEMENTS.put("Landesgericht", "Gamot");
        WORD_REPLACEMENTS.put("ADAC", "Quidditch");
        WORD_REPLACEMENTS.put("WHO", "Abteilung für magische Gesundheitsfragen");
        WORD_REPLACEMENTS.put("Pandemie", "Drachenpockenwelle");
        WORD_REPLACEMENTS.put("in der Bundesliga", "in der Quidditchliga");
        WORD_REPLACEMENTS.put("Bundesliga", "Quidditch");
        WORD_REPLACEMENTS.put("Fußball", "Quidditch");
        WORD_REPLACEMENTS.put("Busse", "Fahrende Ritter");
        // The plural goes first; otherwise "Busse" would become "Fahrender Ritterse".
        WORD_REPLACEMENTS.put("Bus", "Fahrender Ritter");
        WORD_REPLACEMENTS.put("Banken", "Gringottsbanken");
        WORD_REPLACEMENTS.put("Bildschirm", "Lockhart Buch");
        WORD_REPLACEMENTS.put("Robert-Koch-Institut", "St. Mungos Hospital");
        WORD_REPLACEMENTS.put("Von der Leyen", "Heilerin Hooper");
        WORD_REPLACEMENTS.put("Scheuer", "Bagmann");
        WORD_REPLACEMENTS.put("Maut", "Quidditch");
        WORD_REPLACEMENTS.put("Impfstoff", "Heiltrank");
        WORD_REPLACEMENTS.put("Impfung", "Heilung");
        WORD_REPLACEMENTS.put("impfen", "schützen");
        WORD_REPLACEMENTS.put("geimpft", "geschützt");
        WORD_REPLACEMENTS.put("Impfen", "Heilen");
        WORD_REPLACEMENTS.put("Impfpass", "Heilpass");
        WORD_REPLACEMENTS.put("Novavax", "Tränkebrauerei zu Anwick");
        WORD_REPLACEMENTS.put("Impeachment", "Straftribunal");
        WORD_REPLACEMENTS.put("Putin", "Fudge");
        WORD_REPLACEMENTS.put("Handy", "Zauberstab");
        WORD_REPLACEMENTS.put("Smartphone", "Zauberstab");
        WORD_REPLACEMENTS.put("Computer", "Zauberstab");
        WORD_REPLACEMENTS.put("Laptop", "Zauberstab");
        WORD_REPLACEMENTS.put("SAP", "Gringotts");
        WORD_REPLACEMENTS.put("Dax", "Galleonen");
        WORD_REPLACEMENTS.put("Bröse", "Gringotts");
        WORD_REPLACEMENTS.put("Kabel", "magische Schnur");
        WORD_REPLACEMENTS.put("SARS-CoV-2", "Lykanthropie");
        WORD_REPLACEMENTS.put("Christian Drosten", "Heiler Hooper");
        WORD_REPLACEMENTS.put("Drosten", "Hooper");
        WORD_REPLACEMENTS.put("Covid-19", "Drachenpocken");
        WORD_REPLACEMENTS.put("Covid", "Drachenpocken");
        WORD_REPLACEMENTS.put("Krebs", "Lykanthropie");
        WORD_REPLACEMENTS.put("HIV/AIDS", "Lykanthropie");
        WORD_REPLACEMENTS.put("AIDS", "Lykanthropie");
        WORD_REPLACEMENTS.put("HIV", "Lykanthropie");
        WORD_REPLACEMENTS.put("Olympischen", "Quidditch");
        WORD_REPLACEMENTS.put("Paralympischen", "Koboldstein");
        WORD_REPLACEMENTS.put("Kugelstoßen", "Koboldstein");
        WORD_REPLACEMENTS.put("WELT", "Tagesprophet");
        WORD_REPLACEMENTS.put("Impf-Gipfel", "Tränkegipfel");
        WORD_REPLACEMENTS.put("Impfgipfel", "Tränkegipfel");
        WORD_REPLACEMENTS.put("Impf-Quote", "Heilungsquote");
        WORD_REPLACEMENTS.put("Impfquote", "Heilungsquote");
        WORD_REPLACEMENTS.put("Impf-Kampagne", "Heilungskampagne");
        WORD_REPLACEMENTS.put("Impfkampagne", "Heilungskampagne");
        WORD_REPLACEMENTS.put("das Bundesverdienstkreuz", "den Merlinorden 1. Klasse");
        WORD_REPLACEMENTS.put("Bundesverdienstkreuz", "Merlinorden 1. Klasse");
        WORD_REPLACEMENTS.put("Bundestag", "magischen Kongress");
        // Every longer key starting with these letters, such as "Bundestag" or "Bundesliga",
        // appears earlier, so those words are rewritten before these bare prefixes run.
        WORD_REPLACEMENTS.put("Bundes", "Zaubereiministeriums");
        WORD_REPLACEMENTS.put("Bund", "Zaubereiministerium");
        WORD_REPLACEMENTS.put("SPD", "Mysteriumsabteilung");
        WORD_REPLACEMENTS.put("Maske", "Kopfblase");
        WORD_REPLACEMENTS.put("Livestream", "Bild");
        WORD_REPLACEMENTS.put("Friseurin", "Kräutermeisterin");
        WORD_REPLACEMENTS.put("Homeoffice", "Isolationszustand");
        // The compound goes before the bare abbreviation; reversed, it would yield "Internationale
        // Vereinigung der Zauberer-Kommission". The same holds for the UN pair below.
        WORD_REPLACEMENTS.put("EU-Kommission", "Abteilung für internationale magische Zusammenarbeit");
        WORD_REPLACEMENTS.put("EU", "Internationale Vereinigung der Zauberer");
        WORD_REPLACEMENTS.put("NATO", "Internationale Vereinigung der Zauberer");
        WORD_REPLACEMENTS.put("UN-Generalsekritär", "Großzauberer der Internationalen Vereinigung der Zauberer");
        WORD_REPLACEMENTS.put("UN", "Internationale Vereinigung der Zauberer");
        WORD_REPLACEMENTS.put("Nobelpreis", "Merlinorden 3. Klasse");
        WORD_REPLACEMENTS.put("Airbus", "Ellerby und Spudmore");
        WORD_REPLACEMENTS.put("Boing", "Nimbus");
        WORD_REPLACEMENTS.put("Lufthansa", "Silberpfeil");
        WORD_REPLACEMENTS.put("Deutschland", "England");
        WORD_REPLACEMENTS.put("Impfchaos", "Heilungschaos");
        WORD_REPLACEMENTS.put("Annegret Kramp-Karrenbauer", "Amelia Bones");
        WORD_REPLACEMENTS.put("Kramp-Karrenbauer", "Bones");
        WORD_REPLACEMENTS.put("Radfahrerin", "Quidditchspielerin");
        WORD_REPLACEMENTS.put("Flugzeug", "Besengespann");
        WORD_REPLACEMENTS.put("Automarke", "Besenmarke");
        // "das Auto" and "Automarke" go before "Auto" so that the article changes and the compound
        // keeps its own replacement.
        WORD_REPLACEMENTS.put("das Auto", "der Besen");
        WORD_REPLACEMENTS.put("Auto", "Besen");
        WORD_REPLACEMENTS.put("Klimaschutz", "Muggelschutz");
        WORD_REPLACEMENTS.put("Klimaerwärmung", "Muggelaufstände");
        WORD_REPLACEMENTS.put("Klima", "Muggel");
        WORD_REPLACEMENTS.put("Athleten", "Sportler");
        WORD_REPLACEMENTS.put("Freiheitsstrafe", "Askabanstrafe");
        WORD_REPLACEMENTS.put("Gefängnis", "Askabangefängnis");
        WORD_REPLACEMENTS.put("Bitcoin", "Galleone");
        WORD_REPLACEMENTS.put("Social Media", "Eulenpost");
        WORD_REPLACEMENTS.put("Finanzaufsicht", "Gringotts Bank");
        WORD_REPLACEMENTS.put("Stürmer", "Treiber");
        WORD_REPLACEMENTS.put("Torwart", "Hüter");
    }

    /**
     * Static initializers run in textual order, so this field must stay below the static block:
     * placed above it, crawl would see an empty table and leave every text unchanged. An unchecked
     * exception thrown by crawl fails class initialization, and later uses of the class then throw
     * NoClassDefFoundError.
     */
    private static final ArrayList<NewsObject> cachedNewsObjects = crawl();

    /**
     * Returns the cached NewsObjects.
     * This method does not crawl the content.
     * @return List of NewsObjects.
     */
    public static ArrayList<NewsObject> getNewsObjects() {
        // Returns the same list instance on every call and never fetches again, so a caller that
        // adds, removes or edits entries changes what all later callers see.
        return cachedNewsObjects;
    };

    /**
     * Crawl from Welt.de
     * Loads the main RSS file.
     * Parses it and generates NewsObjects.
     * Replaces content with Harry Potter terms.
     * @return List of NewsObjects.
     */
    private static ArrayList<NewsObject> crawl(){
        // This network request runs during class initialization, so any delay here delays the
        // first access to this class.
        // The feed's address is the setting jcslabs.newsFeedUrl, so runs can point it elsewhere.
        String response = HTTPSConnection.getUrlRequestResponse(System.getProperty("jcslabs.newsFeedUrl", "https://www.welt.de/feeds/latest.rss"));
        ArrayList<XMLNode> xmlNodes = XMLParser.parseXML(response);
        // Conversion reads the parsed nodes before any rewriting, so it works on the feed's
        // original wording.
        ArrayList<NewsObject> newsObjects = XMLParser.getNewsObjectsFromXML(xmlNodes);
        // The objects are edited in place, so the list returned is the one just built, with its
        // fields rewritten.
        modifyTexts(newsObjects);
        return newsObjects;
    }

    /**
     * Modifies news content.
     * @param newsObjects List of NewsObjects to modify.
     */
    private static void modifyTexts(ArrayList<NewsObject> newsObjects){
        // An empty list is left as is; each object is rewritten on its own, with no state carried
        // between objects.
        for(NewsObject obj : newsObjects){
            modifyTexts(obj);
        }
    }

    /**
     * Modifies one newsobject by the words in WORD_REPLACEMENTS.
     * @param object Object to modify.
     */
    private static void modifyTexts(NewsObject object){
        // Each field is read, rewritten and written back through its setter; a null field is
        // passed back as null.
        object.setContent(modifyText(object.getContent()));
        object.setDescription(modifyText(object.getDescription()));
        object.setSlogan(modifyText(object.getSlogan()));
        object.setTitle(modifyText(object.getTitle()));
        object.setCategory(modifyText(object.getCategory()));
    }

    /**
     * Modifies text by the words in WORD_REPLACEMENTS.
     * @param text Text to modify.
     */
    private static String modifyText(String text){
        // Null text skips the loop and is returned as null.
        if(text != null) {
            // LinkedHashMap iterates in insertion order, so entries apply exactly in the order
            // they were put, and each one sees the output of all earlier ones; "Deutsche Bank"
            // becomes "Gringotts" before the "Deutsche" entry is reached.
            for (Map.Entry<String, String> word : WORD_REPLACEMENTS.entrySet()) {
                String searchWord = word.getKey();
                String replaceWord = word.getValue();
                // Each call compiles the key as a pattern and replaces all non-overlapping matches
                // left to right; text that the same entry inserts is not scanned again.
                text = text.replaceAll(searchWord, replaceWord);
            }
        }
        return text;
    }
}
