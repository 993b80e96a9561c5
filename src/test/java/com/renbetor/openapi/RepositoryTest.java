/*
 * Exercises the static Repository sections under Robolectric. Cards and templates are parsed by
 * Gson from JSON literals, written with update, and read back by blocking on their observables.
 * Key-value entries are overwritten, and missing keys give null. A CardsWorker built for the PROD
 * build type reloads the BIN table before card numbers are looked up. That test clears the BIN
 * table with deleteAll first, since Repository is reached through static members.
 */
package com.renbetor.openapi;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.TemplateDTO;
import com.renbetor.sendme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The client's cache, kept in the Realm stand-in, and the BIN table the splash loads from bin_prod. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    private final Gson gson = new Gson();

    @Test
    public void cardsAreReplacedByIdAndReadBack() {
        // The anonymous TypeToken subclass keeps the full List<CardBasicDTO> type, so Gson builds
        // DTOs rather than maps.
        Repository.Cards.update(gson.fromJson("[{\"id\":\"1\",\"title\":\"Зарплатная\",\"state\":\"VERIFIED\"},"
                + "{\"id\":\"2\",\"title\":\"Кредитная\",\"state\":\"VERIFIED\"}]", new TypeToken<List<CardBasicDTO>>() {}.getType()));
        CardBasicDTO renamed = Repository.Cards.getCard("2");
        renamed.setTitle("Новая");
        // Saving with an existing id replaces that card. The count below stays 2, and the new
        // title is read back.
        Repository.Cards.saveCard(renamed);

        List<CardBasicDTO> cards = Repository.Cards.cards().toBlocking().first();
        assertEquals(2, cards.size());
        assertEquals("Новая", Repository.Cards.getCard("2").getTitle());
        Repository.Cards.deleteCard("1");
        assertNull(Repository.Cards.getCard("1"));
    }

    @Test
    public void templatesAndKeyValuesAreStoredAndReplaced() {
        Repository.Favorites.update(gson.fromJson("[{\"id\":\"7\",\"title\":\"Маме\",\"paymentId\":\"Card2Card_RUS\",\"amount\":1000}]",
                new TypeToken<List<TemplateDTO>>() {}.getType()));
        List<TemplateDTO> favorites = Repository.Favorites.favorites().toBlocking().first();
        assertEquals("Маме", favorites.get(0).getTitle());

        Repository.KeyValueData.setValue("menu", "1");
        // The second write to the same key replaces the first.
        Repository.KeyValueData.setValue("menu", "2");
        assertEquals("2", Repository.KeyValueData.getValue("menu"));
        assertNull(Repository.KeyValueData.getValue("absent"));
    }

    @Test
    public void binOfACardNumberIsFoundInItsRangeFromBinProd() {
        Context context = RuntimeEnvironment.getApplication();
        CardsWorker cardsWorker = new CardsWorker(new OpenApi.Builder(context)
                .host(context.getString(R.string.open_api_url))
                .portalId(context.getString(R.string.open_api_portal_id))
                .buildType(BuildType.PROD)
                .build());
        Repository.Bins.deleteAll();
        cardsWorker.updateBins(context).toBlocking().first();

        // A full 16-digit number resolves to its BIN. A five-digit prefix and a number outside
        // every loaded range both give null.
        BinDTO bin = cardsWorker.getBinInfo("4111111111111111");
        assertEquals("VISA", bin.getBrandName());
        assertEquals("RUS", bin.getCountryCode());
        assertNull(cardsWorker.getBinInfo("41111"));
        assertNull(cardsWorker.getBinInfo("9999991111111111"));
    }
}
