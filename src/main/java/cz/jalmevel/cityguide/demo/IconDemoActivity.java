/*
 * Shows every demo icon as a list row with its title and id. onLoadAsyncData replaces the
 * inherited originalListables with the catalogue from getDemoIconItems and returns it under the
 * key listables. The catalogue is first written as SmallItem entries (title, subtitle text, icon
 * id). Each entry is then converted into an Item, the type held in originalListables. The static
 * intent() method is how the dashboard's icon button opens this screen.
 */
package cz.jalmevel.cityguide.demo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cz.jalmevel.cityguide.ListItemActivity;
import cz.jalmevel.cityguide.entity.Item;
import cz.jalmevel.cityguide.util.AsyncResult;
import cz.jalmevel.util.Intents;

import java.util.ArrayList;
import java.util.List;

public class IconDemoActivity extends ListItemActivity
{

    long guid;

    /**
     * Only sets the title; the rows are supplied by onLoadAsyncData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        actionBar.setTitle("Dostupné ikony");
    }

    /**
     * The params are ignored, so every load yields the same catalogue.
     */
    @Override
    public AsyncResult onLoadAsyncData(Object... params)
    {
        AsyncResult result = new AsyncResult();

        // Clearing before addAll keeps repeated loads from piling up copies of the catalogue.
        originalListables.clear();
        originalListables.addAll(getDemoIconItems());

        result.put("listables", originalListables);
        return result;
    }

    /**
     * Builds the launch intent through Intents.intent with the activity_icons string resource.
     */
    public static Intent intent(Context parent)
    {
        return Intents.intent(parent, R.string.activity_icons);
    }

    /**
     * Builds a new list on every call. Entries keep insertion order, which is not numeric: for
     * example, 1102 comes before 1104 and only then 1103.
     */
    public static List<Item> getDemoIconItems()
    {
        List<SmallItem> smallItems = new ArrayList<SmallItem>();

        // Each subtitle repeats its id as text. For example, 1000 appears both in the subtitle and
        // as iconId, so the two must be edited together.
        smallItems.add(new SmallItem("Znak města A", "Číslo ikony: 1000", 1000));
        smallItems.add(new SmallItem("Soutěž", "Číslo ikony: 1001", 1001));
        smallItems.add(new SmallItem("Věřejná shromáždění", "Číslo ikony: 1002", 1002));
        smallItems.add(new SmallItem("Památky", "Číslo ikony: 1003", 1003));
        smallItems.add(new SmallItem("Kultura", "Číslo ikony: 1004", 1004));
        smallItems.add(new SmallItem("Atrakce", "Číslo ikony: 1005", 1005));
        smallItems.add(new SmallItem("Senioři", "Číslo ikony: 1007", 1007));
        smallItems.add(new SmallItem("Seznam", "Číslo ikony: 1008", 1008));
        smallItems.add(new SmallItem("Hřiště", "Číslo ikony: 1051", 1051));
        smallItems.add(new SmallItem("Sportoviště", "Číslo ikony: 1052", 1052));
        smallItems.add(new SmallItem("Sport", "Číslo ikony: 1053", 1053));
        smallItems.add(new SmallItem("Hendikepovaní", "Číslo ikony: 1054", 1054));
        smallItems.add(new SmallItem("Úklid", "Číslo ikony: 1055", 1055));
        smallItems.add(new SmallItem("Odpad", "Číslo ikony: 1056", 1056));
        smallItems.add(new SmallItem("Záchranné složky", "Číslo ikony: 1057", 1057));
        smallItems.add(new SmallItem("Policie", "Číslo ikony: 1058", 1058));
        smallItems.add(new SmallItem("Nehody", "Číslo ikony: 1059", 1059));
        smallItems.add(new SmallItem("Nebezpečí", "Číslo ikony: 1060", 1060));
        smallItems.add(new SmallItem("Závady", "Číslo ikony: 1061", 1061));
        smallItems.add(new SmallItem("Nemocnice", "Číslo ikony: 1062", 1062));
        smallItems.add(new SmallItem("Lékárna /nahradit/", "Číslo ikony: 1063", 1063));
        smallItems.add(new SmallItem("Linky MHD", "Číslo ikony: 1064", 1064));

        // Blank lines only group entries visually; they do not affect the result.
        smallItems.add(new SmallItem("Pakoviště", "Číslo ikony: 1066", 1066));
        smallItems.add(new SmallItem("Anketa", "Číslo ikony: 1067", 1067));
        smallItems.add(new SmallItem("Člověk", "Číslo ikony: 1068", 1068));
        smallItems.add(new SmallItem("Kamera", "Číslo ikony: 1069", 1069));
        smallItems.add(new SmallItem("Vizitka", "Číslo ikony: 1070", 1070));

        smallItems.add(new SmallItem("Doprava", "Číslo ikony: 1071", 1071));
        smallItems.add(new SmallItem("Vlak", "Číslo ikony: 1072", 1072));
        smallItems.add(new SmallItem("Tramvaj", "Číslo ikony: 1073", 1073));
        smallItems.add(new SmallItem("Megafon", "Číslo ikony: 1102", 1102));
        smallItems.add(new SmallItem("Autobus", "Číslo ikony: 1104", 1104));
        smallItems.add(new SmallItem("Publikum", "Číslo ikony: 1103", 1103));
        smallItems.add(new SmallItem("Hřbitov", "Číslo ikony: 1105", 1105));
        smallItems.add(new SmallItem("Finance", "Číslo ikony: 1106", 1106));
        // Titles can repeat (Policie here and at 1058; Pomoc, Příloha and Vizitka twice each), so
        // rows differ by icon id, not title.
        smallItems.add(new SmallItem("Policie", "Číslo ikony: 1107", 1107));
        smallItems.add(new SmallItem("Území", "Číslo ikony: 1108", 1108));
        smallItems.add(new SmallItem("Zahrada", "Číslo ikony: 1110", 1110));
        smallItems.add(new SmallItem("Park", "Číslo ikony: 1112", 1112));
        smallItems.add(new SmallItem("Galerie", "Číslo ikony: 1113", 1113));
        smallItems.add(new SmallItem("Vstup", "Číslo ikony: 1114", 1114));
        smallItems.add(new SmallItem("Upozornění", "Číslo ikony: 1115", 1115));
        smallItems.add(new SmallItem("Sociální služby", "Číslo ikony: 1116", 1116));
        smallItems.add(new SmallItem("Alarm", "Číslo ikony: 1117", 1117));
        smallItems.add(new SmallItem("Bydlení", "Číslo ikony: 1118", 1118));
        smallItems.add(new SmallItem("Formulář", "Číslo ikony: 1119", 1119));

        smallItems.add(new SmallItem("Děti", "Číslo ikony: 1120", 1120));
        smallItems.add(new SmallItem("Instituce", "Číslo ikony: 1121", 1121));
        smallItems.add(new SmallItem("Kniha", "Číslo ikony: 1122", 1122));
        smallItems.add(new SmallItem("Vizitka", "Číslo ikony: 1123", 1123));
        smallItems.add(new SmallItem("Trasa", "Číslo ikony: 1124", 1124));

        smallItems.add(new SmallItem("Hřiště B", "Číslo ikony: 1125", 1125));
        smallItems.add(new SmallItem("Pečovatelské domy", "Číslo ikony: 1127", 1127));
        smallItems.add(new SmallItem("Bezpečnost", "Číslo ikony: 1128", 1128));
        smallItems.add(new SmallItem("Cesta", "Číslo ikony: 1129", 1129));
        smallItems.add(new SmallItem("Formulář B", "Číslo ikony: 1130", 1130));
        smallItems.add(new SmallItem("Vysílač", "Číslo ikony: 1131", 1131));
        smallItems.add(new SmallItem("Formulář C", "Číslo ikony: 1132", 1132));
        smallItems.add(new SmallItem("Restaurace", "Číslo ikony: 1133", 1133));
        smallItems.add(new SmallItem("Voda", "Číslo ikony: 1134", 1134));
        smallItems.add(new SmallItem("Pomoc", "Číslo ikony: 1135", 1135));
        smallItems.add(new SmallItem("Nakupování", "Číslo ikony: 1136", 1136));

        smallItems.add(new SmallItem("Rozcestník", "Číslo ikony: 1137", 1137));
        smallItems.add(new SmallItem("Pohyb", "Číslo ikony: 1138", 1138));
        smallItems.add(new SmallItem("Stavba", "Číslo ikony: 1139", 1139));
        smallItems.add(new SmallItem("Studenti", "Číslo ikony: 1140", 1140));
        smallItems.add(new SmallItem("Signál", "Číslo ikony: 1141", 1141));
        smallItems.add(new SmallItem("Taxi", "Číslo ikony: 1142", 1142));
        smallItems.add(new SmallItem("Turistika", "Číslo ikony: 1143", 1143));
        smallItems.add(new SmallItem("Pomoc", "Číslo ikony: 1144", 1144));

        // Obálky
        smallItems.add(new SmallItem("Obálka_Close_Instituce", "Číslo ikony: -2001", -2001));
        // Within this group, each Close label carries a negative id and its Open counterpart the
        // same number positive, e.g. Close_Instituce -2001 and Open_Instituce 2001.
        smallItems.add(new SmallItem("Obálka_Open_Instituce", "Číslo ikony: 2001", 2001));
        smallItems.add(new SmallItem("Obálka_Open_Doprava", "Číslo ikony: 2004", 2004));
        smallItems.add(new SmallItem("Obálka_Close_Bezpečnost", "Číslo ikony: -2002", -2002));

        smallItems.add(new SmallItem("Obálka_Close_Doprava", "Číslo ikony: -2004", -2004));
        smallItems.add(new SmallItem("Obálka_Open_Bezpečnost", "Číslo ikony: 2002", 2002));
        smallItems.add(new SmallItem("Obálka_Close", "Číslo ikony: -2000", -2000));
        smallItems.add(new SmallItem("Obálka_Open", "Číslo ikony: 2000", 2000));
        smallItems.add(new SmallItem("Obálka_Open_Občan", "Číslo ikony: 2003", 2003));
        smallItems.add(new SmallItem("Obálka_Close_Občan", "Číslo ikony: -2003", -2003));

        // These entries are not in id order either: 1081 follows 1090, and 1076 and 1077 come
        // last, so list position follows this listing, not the ids.
        smallItems.add(new SmallItem("Obrázek", "Číslo ikony: 1082", 1082));
        smallItems.add(new SmallItem("Obnovení", "Číslo ikony: 1083", 1083));
        smallItems.add(new SmallItem("Podklady", "Číslo ikony: 1084", 1084));
        smallItems.add(new SmallItem("Poloha", "Číslo ikony: 1085", 1085));
        smallItems.add(new SmallItem("Znak města X", "Číslo ikony: 1086", 1086));
        smallItems.add(new SmallItem("Webový odkaz", "Číslo ikony: 1087", 1087));
        smallItems.add(new SmallItem("Dkument", "Číslo ikony: 1089", 1089));
        smallItems.add(new SmallItem("Aktualizace", "Číslo ikony: 1090", 1090));
        smallItems.add(new SmallItem("Vpřed", "Číslo ikony: 1081", 1081));
        smallItems.add(new SmallItem("Soutěže", "Číslo ikony: 1088", 1088));
        smallItems.add(new SmallItem("Popis osob", "Číslo ikony: 1091", 1091));
        smallItems.add(new SmallItem("Telefon", "Číslo ikony: 1092", 1092));
        smallItems.add(new SmallItem("Noviny", "Číslo ikony: 1093", 1093));
        smallItems.add(new SmallItem("Příloha", "Číslo ikony: 1094", 1094));
        smallItems.add(new SmallItem("Pošta", "Číslo ikony: 1095", 1095));
        smallItems.add(new SmallItem("Hodiny", "Číslo ikony: 1096", 1096));
        smallItems.add(new SmallItem("Kalendář", "Číslo ikony: 1097", 1097));
        smallItems.add(new SmallItem("Příloha", "Číslo ikony: 1098", 1098));
        smallItems.add(new SmallItem("Dokument", "Číslo ikony: 1099", 1099));
        smallItems.add(new SmallItem("Sdílení", "Číslo ikony: 1100", 1100));
        smallItems.add(new SmallItem("Vyhledávání", "Číslo ikony: 1101", 1101));
        smallItems.add(new SmallItem("Počasí", "Číslo ikony: 1145", 1145));
        smallItems.add(new SmallItem("Dárcovství", "Číslo ikony: 1146", 1146));
        smallItems.add(new SmallItem("Trh", "Číslo ikony: 1147", 1147));
        smallItems.add(new SmallItem("Přednáška", "Číslo ikony: 1148", 1148));
        smallItems.add(new SmallItem("Hudba", "Číslo ikony: 1149", 1149));
        smallItems.add(new SmallItem("Oprava", "Číslo ikony: 1150", 1150));
        smallItems.add(new SmallItem("Zaškrtnutí", "Číslo ikony: 1076", 1076));
        smallItems.add(new SmallItem("Peníze", "Číslo ikony: 1077", 1077));

        // export do formatu "klasického" listable.
        List<Item> result = new ArrayList<Item>();
        // One Item is made per SmallItem in the same order, so the result has exactly as many
        // entries as the add calls above.
        for (SmallItem smallItem : smallItems)
        {
            Item item = new Item();
            // Every item gets the same guid, 16, so guid does not tell entries apart here; only
            // title, subtitle and icon id differ.
            item.setGuid(16L);
            item.setTitle(smallItem.title);
            item.setSubtitle(smallItem.subtitle);
            // The raw id is passed through unchanged, negative ones included.
            item.setIconId(smallItem.iconId);
            result.add(item);
        }


        // A new ArrayList on every call, which onLoadAsyncData copies into originalListables.
        return result;
    }

}
