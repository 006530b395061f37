/*
 * Tests the JavaApi Swing window end to end, building it on the event thread and reading its
 * private fields by reflection. Before each test a fresh temporary folder gets copies of the
 * project's two properties files and an api folder of small HTML pages, and user.dir is switched
 * to it. After each test user.dir is restored and every frame is disposed. Page checks poll the
 * event thread until the editor pane holds the expected text, then require the error log text area
 * to be empty.
 */
import Data.FileFilters;

import java.awt.Frame;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Drives the window as a user does, on an API folder made here: pages in nested package folders
 * and one file at its top.
 */
public class JavaApiTest {

    /**
     * Read once at class load, before any test changes user.dir, so the real project root can
     * always be restored.
     */
    private static final String PROJECT = System.getProperty("user.dir");

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File api;
    private JavaApi app;

    @Before
    public void makeApiFolder() throws Exception {
        File root = tmp.getRoot();
        // The copies sit at the same relative path as in the project; Files.copy throws if a
        // source file is missing, which fails setup.
        File props = new File(root, "src/Propertiesing");
        props.mkdirs();
        for (String name : new String[] {"ComponentName.properties", "filepath.properties"}) {
            Files.copy(new File(PROJECT, "src/Propertiesing/" + name).toPath(), new File(props, name).toPath());
        }
        api = new File(root, "api");
        page("index.html");
        page("java/lang/String.html");
        page("java/util/concurrent/Future.html");
        page("javax/swing/JTree.html");
        // Switched only after the whole folder exists, so a window built afterwards sees the
        // finished tree.
        System.setProperty("user.dir", root.getPath());
    }

    @After
    public void closeWindows() throws Exception {
        System.setProperty("user.dir", PROJECT);
        // invokeAndWait blocks until disposal ends, so the next test starts with no showing
        // frames.
        SwingUtilities.invokeAndWait(() -> {
            for (Frame f : Frame.getFrames()) f.dispose();
        });
    }

    @Test
    public void startShowsLabelsFromShippedProperties() throws Exception {
        // Uses the real project folder, so the labels come from the shipped properties.
        System.setProperty("user.dir", PROJECT);
        // main hands back no window, so the showing JavaApi frame is found by polling.
        JavaApi.main(new String[0]);
        app = waitFor(() -> {
            for (Frame f : Frame.getFrames()) {
                // isShowing skips frames disposed by earlier tests, which Frame.getFrames may
                // still list.
                if (f instanceof JavaApi && f.isShowing()) return (JavaApi) f;
            }
            return null;
        });
        assertEquals("JavaAPI阅览器", app.getTitle());
        assertEquals("文件", this.<JMenu>field("jm1").getText());
        assertEquals("退出", this.<JMenuItem>field("jmi1").getText());
        assertEquals("帮助", this.<JMenu>field("jm3").getText());
        assertEquals("异常报告", this.<JMenuItem>field("jmi2").getText());
        assertEquals("搜索", this.<JButton>field("jb1").getText());
        // A width above zero shows the icon image was actually loaded.
        assertTrue(this.<JButton>field("jButton1").getIcon().getIconWidth() > 0);
        assertEquals("JavaAPI", this.<JTree>field("shu").getModel().getRoot().toString());
    }

    @Test
    public void treeListsFoldersAndSelectingAPageShowsIt() throws Exception {
        build();
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) this.<JTree>field("shu").getModel().getRoot();
        List<String> top = new ArrayList<>();
        for (Enumeration<?> e = root.children(); e.hasMoreElements();) top.add(e.nextElement().toString());
        // Child order is not part of the check; sorting keeps only the names, and index.html at
        // the top of the api folder must not appear among them.
        Collections.sort(top);
        assertEquals("[java, javax]", top.toString());
        assertEquals("", log());

        select("String.html");
        assertPageShows("java/lang/String.html");
    }

    @Test
    public void searchOpensThePageNamed() throws Exception {
        build();
        SwingUtilities.invokeAndWait(() -> {
            this.<JTextField>field("getindex").setText("Future.html");
            this.<JButton>field("jb1").doClick();
        });
        assertPageShows("java/util/concurrent/Future.html");
    }

    @Test
    public void openButtonOpensTheChosenPage() throws Exception {
        build();
        // invokeLater rather than invokeAndWait, because the click opens a modal chooser that
        // would block the caller until it closes.
        SwingUtilities.invokeLater(() -> this.<JButton>field("jButton1").doClick());
        JFileChooser chooser = waitFor(() -> {
            JFileChooser c = field("jfc");
            return c != null && c.isShowing() ? c : null;
        });
        SwingUtilities.invokeAndWait(() -> {
            // approveSelection closes the chooser as if the user had pressed its approve button.
            chooser.setSelectedFile(new File(api, "javax/swing/JTree.html"));
            chooser.approveSelection();
        });
        assertPageShows("javax/swing/JTree.html");
    }

    @Test
    public void chooserShowsFoldersAndHtmlFilesOnly() {
        FileFilters filter = new FileFilters();
        assertTrue(filter.accept(tmp.getRoot()));
        // Only the last extension counts, so a.b.html passes; README has no dot and is rejected
        // like a.txt.
        assertTrue(filter.accept(new File("a.b.html")));
        assertFalse(filter.accept(new File("a.txt")));
        assertFalse(filter.accept(new File("README")));
    }

    @Test
    public void errorLogMenuShowsAPageThatFailedToOpen() throws Exception {
        build();
        // Deleted after the tree was built, so the node still exists but opening its page fails
        // and must be logged.
        assertTrue(new File(api, "java/lang/String.html").delete());
        select("String.html");
        SwingUtilities.invokeAndWait(() -> this.<JMenuItem>field("jmi2").doClick());
        JDialog error = field("error");
        assertTrue(error.isShowing());
        assertEquals("异常报告", error.getTitle());
        // The log holds the failing leaf name followed by a newline.
        assertEquals("String.html\n", log());
    }

    private void page(String path) throws Exception {
        File f = new File(api, path);
        f.getParentFile().mkdirs();
        // The body text "page <path>" is what assertPageShows searches for in the rendered
        // document.
        Files.write(f.toPath(), ("<html><body>page " + path + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private void build() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            app = new JavaApi();
            app.setVisible(true);
        });
    }

    /**
     * Walks the whole tree depth first; if several nodes share the name, the last one visited
     * stays selected, since setSelectionPath replaces the selection.
     */
    private void select(String leaf) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JTree tree = field("shu");
            Enumeration<?> e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).depthFirstEnumeration();
            while (e.hasMoreElements()) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
                if (node.toString().equals(leaf)) tree.setSelectionPath(new TreePath(node.getPath()));
            }
        });
    }

    private String log() throws Exception {
        return onEdt(() -> this.<JTextArea>field("errors").getText());
    }

    private void assertPageShows(String path) throws Exception {
        waitFor(() -> {
            JEditorPane jep = field("jep");
            // Reads the document's text content, not its HTML source, so the match is on the body
            // text.
            String text = jep.getDocument().getText(0, jep.getDocument().getLength());
            return text.contains("page " + path) ? text : null;
        });
        assertEquals("", log());
    }

    private <T> T waitFor(Callable<T> found) throws Exception {
        // 100 tries at 50 ms each give the 5 s limit; a null from found means not there yet.
        for (int i = 0; i < 100; i++) {
            T t = onEdt(found);
            if (t != null) return t;
            Thread.sleep(50);
        }
        throw new AssertionError("not shown within 5 s; error log: " + log());
    }

    private static <T> T onEdt(Callable<T> call) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(call.call());
            } catch (Exception e) {
                // Checked exceptions are wrapped here, and invokeAndWait rethrows them to the test
                // thread wrapped again in InvocationTargetException.
                throw new IllegalStateException(e);
            }
        });
        return result.get();
    }

    @SuppressWarnings("unchecked")
    private <T> T field(String name) {
        try {
            Field f = JavaApi.class.getDeclaredField(name);
            f.setAccessible(true);
            // Reads from the current app; before app is set, reading an instance field of null
            // throws, and a field not yet assigned returns null, as the chooser check allows.
            return (T) f.get(app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
