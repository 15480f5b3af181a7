// Stand-in for Forge's DefaultArtifactVersion; the served maven-artifact package compares versions.
package net.minecraftforge.fml.common.versioning;

public class DefaultArtifactVersion extends org.apache.maven.artifact.versioning.DefaultArtifactVersion {
    public DefaultArtifactVersion(String version) {
        super(version);
    }
}
