package fr.valtavik.casinodrive.presentation.utils.string;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import fr.valtavik.casinodrive.presentation.utils.countries.CountriesHelper;
import fr.valtavik.casinodrive.presentation.utils.countries.CurrencyPosition;
import fr.valtavik.casinodrive.presentation.utils.countries.PriceParamsModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Null-safe text checks and comparisons, and price formatting that follows the price settings of
 * the current country (decimals, separators, currency and its side).
 */
public class StringUtils {

    /**
     * True for null, "" and text made only of white space.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean hasText(CharSequence text) {
        return isNotEmpty(text);
    }

    public static boolean hasValue(CharSequence text) {
        return isNotEmpty(text);
    }

    /**
     * Unlike isEmpty, white space counts as content here.
     */
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Exact, case-sensitive comparison; two nulls are equal.
     */
    public static boolean areEqual(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean areDifferent(String first, String second) {
        return !areEqual(first, second);
    }

    public static boolean isEqual(String first, String second) {
        return areEqual(first, second);
    }

    public static boolean equals(String first, String second) {
        return areEqual(first, second);
    }

    public static boolean isSameAs(String first, String second) {
        return areEqual(first, second);
    }

    /**
     * True when the name begins with the given one: "Mob_PushProduct1" matches "Mob_PushProduct".
     */
    public static boolean equalsName(String first, String second) {
        return first != null && second != null && first.startsWith(second);
    }

    public static boolean matches(String first, String second) {
        return areEqual(first, second);
    }

    public static boolean areFatherStoreIdsEqual(String first, String second) {
        return areEqual(first, second);
    }

    /**
     * False when either side is null.
     */
    public static boolean contains(String text, String part) {
        return text != null && part != null && text.contains(part);
    }

    /**
     * Lower case, without accents and surrounding spaces, so "  Évry " gives "evry". Null stays
     * null.
     */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        String decomposed = Normalizer.normalize(text.trim(), Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /**
     * Comma-separated, e.g. ["store", "pricing"] gives "store,pricing".
     */
    public static String join(List<String> values) {
        return values == null ? null : String.join(",", values);
    }

    public static String formatId(String id) {
        return id == null ? null : id.trim();
    }

    public static String formatDate(Date date) {
        return date == null ? "" : new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date);
    }

    /**
     * The whole text takes the first colour, and every occurrence of the query, compared without
     * case or accents, takes the second colour in bold.
     */
    public static Spannable highlightText(Context context, String text, String query, int colorRes, int highlightColorRes) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String normalizedQuery = normalize(query);
        if (text == null || isEmpty(normalizedQuery)) {
            return spannable;
        }
        // Accents are removed character by character, so indexes in the lowered text still match
        // the original text.
        StringBuilder plain = new StringBuilder();
        for (char c : text.toCharArray()) {
            String base = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
            plain.append(base.isEmpty() ? c : Character.toLowerCase(base.charAt(0)));
        }
        int start = plain.indexOf(normalizedQuery);
        while (start >= 0) {
            int end = start + normalizedQuery.length();
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, highlightColorRes)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = plain.indexOf(normalizedQuery, end);
        }
        return spannable;
    }

    public static String formatPrice(float price) {
        return formatPrice((double) price);
    }

    /**
     * For example 1234.5 gives "1 234,50 €" with a space grouping separator, a comma decimal
     * separator and the euro sign on the right.
     */
    public static String formatPrice(double price) {
        PriceParamsModel params = CountriesHelper.getCurrentCountry().getPriceParamsModel();
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ROOT);
        if (isNotEmpty(params.getDecimalSeparator())) {
            symbols.setDecimalSeparator(params.getDecimalSeparator().charAt(0));
        }
        if (!isNullOrEmpty(params.getGroupingSeparator())) {
            symbols.setGroupingSeparator(params.getGroupingSeparator().charAt(0));
        }
        DecimalFormat format = new DecimalFormat(params.isShowDecimals() ? "#,##0.00" : "#,##0", symbols);
        String amount = format.format(price);
        String currency = params.getCurrency() == null ? "" : params.getCurrency();
        if (params.getCurrencyPosition() == CurrencyPosition.Left) {
            return currency + amount;
        }
        return currency.isEmpty() ? amount : amount + " " + currency;
    }

    public static String formatAmount(float amount) {
        return formatPrice(amount);
    }

    /**
     * The formatted price, struck through.
     */
    public static CharSequence formatStrikethroughPrice(float price) {
        SpannableString spannable = new SpannableString(formatPrice(price));
        spannable.setSpan(new StrikethroughSpan(), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static CharSequence formatOldPrice(float price) {
        return formatStrikethroughPrice(price);
    }

    public static CharSequence formatOriginalPrice(float price) {
        return formatStrikethroughPrice(price);
    }

    public static CharSequence formatWaivedPrice(float price) {
        return formatStrikethroughPrice(price);
    }

    public static CharSequence getDeliveryPriceText(float price) {
        return formatStrikethroughPrice(price);
    }
}
