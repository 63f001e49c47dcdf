// Stand-in for FML's IConfigSpec.
package net.neoforged.fml.config;

import java.util.Map;

public interface IConfigSpec {

    /** Host: takes the file's raw values by "section.key"; missing or invalid ones take their defaults. */
    void acceptConfig(Map<String, String> values);
}
