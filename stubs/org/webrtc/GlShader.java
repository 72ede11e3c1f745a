// Stand-in for WebRTC's GlShader: no GL runs here; uniform locations are numbered by name.
package org.webrtc;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public class GlShader {
    private final List<String> uniforms = new ArrayList<>();

    public GlShader(String vertexSource, String fragmentSource) {
    }

    public void useProgram() {
    }

    /**
     * Names are numbered by first use; WebRTC asks GL and throws for a missing uniform.
     */
    public int getUniformLocation(String label) {
        if (!uniforms.contains(label)) uniforms.add(label);
        return uniforms.indexOf(label);
    }

    public void setVertexAttribArray(String label, int dimension, FloatBuffer buffer) {
    }

    public void release() {
    }
}
