// Stand-in for Banner 1.x (com.youth.banner), which no registry here serves: names a page-change
// animation by class. The stand-in switches pages without one, so this class alone is the name.
package com.youth.banner;

public class Transformer {
    public static final Class<Transformer> Accordion = Transformer.class;
}
