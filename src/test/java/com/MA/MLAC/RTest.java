/*
 * Runs aapt on the packaged resources in target/MLAC.ap_ and checks that the ids in the generated
 * R class match what aapt reports for that package.
 */
package com.MA.MLAC;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
	/**
	 * Returns only the process's standard output.
	 */
	static String dump(String... args) throws Exception {
		return new String(new ProcessBuilder(args).start().getInputStream().readAllBytes());
	}

	@Test
	public void manifestUsesIdentity() throws Exception {
		String tree = dump("aapt", "dump", "xmltree", "target/MLAC.ap_", "AndroidManifest.xml");
		// aapt prints a manifest reference as ")=@0x" plus eight hex digits, so each id is padded
		// to that width.
		for (int id : new int[] {R.string.app_name, R.drawable.app_icon, R.style.UnityThemeSelector})
			assertTrue(tree.contains(String.format(")=@0x%08x", id)));
	}

	@Test
	public void everyConstantResolves() throws Exception {
		String table = dump("aapt", "dump", "resources", "target/MLAC.ap_");
		for (Class<?> c : R.class.getClasses())
			for (Field f : c.getFields()) {
				// The nested class name is the resource type, as aapt writes it.
				String line = String.format("0x%08x com.MA.MLAC:%s/%s:", f.getInt(null), c.getSimpleName(), f.getName());
				assertTrue(line, table.contains(line));
			}
	}
}
