package fr.valtavik.casinodrive.presentation.utils.config;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.utils.countries.CountriesModel;
import fr.valtavik.casinodrive.presentation.utils.json.JsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Loads the countries config from the raw resource "config" on first use and keeps it.
 */
public class BaseConfigHelper {

    private static CountriesModel config;

    /**
     * @throws IllegalStateException when the config cannot be read, since nothing works without it
     */
    public static synchronized CountriesModel getConfig() {
        if (config == null) {
            try (InputStream stream = ITApplication.getApplication().getResources().openRawResource(R.raw.config)) {
                ByteArrayOutputStream content = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    content.write(buffer, 0, read);
                }
                config = JsonUtils.fromString(content.toString(StandardCharsets.UTF_8.name()), CountriesModel.class);
            } catch (IOException e) {
                throw new IllegalStateException("Unreadable config", e);
            }
        }
        return config;
    }
}
