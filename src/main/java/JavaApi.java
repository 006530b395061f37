/*
 * Browses a directory of pages in a Swing window. Construction loads two property files for
 * labels, paths and icons; setCreateTree walks the directory under user.dir into a JTree whose
 * file leaves hold URLFile objects, and setAPIMapKey repeats the walk to fill map with file name
 * to "file:" URL pairs. A page reaches the read-only JEditorPane by selecting a tree leaf, by
 * typing a file name and pressing jb1, or through jButton1's file chooser. Most failures append
 * text to errors, shown in the dialog opened from jmi2. initComponents must run first, since later
 * steps read procomname and the components it creates.
 */
import Data.FileFilters;
import Data.FileName;

import ch.randelshofer.quaqua.QuaquaLookAndFeel;

import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.URL;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Acts as its own listener: valueChanged serves the tree, and actionPerformed serves jButton1, the
 * one button this instance is registered with.
 */
public class JavaApi extends JFrame implements TreeSelectionListener,ActionListener{

    private JDialog error;
    private JTextArea errors;
    private JTextField getindex;
    private JButton jButton1;
    private JMenuBar jMenuBar1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JSeparator jSeparator1;
    private JSplitPane jSplitPane1;
    private JToolBar jToolBar1;
    private JToolBar jToolBar2;
    private JButton jb1;
    private JEditorPane jep;
    private JMenu jm1;
    private JMenu jm2;
    private JMenu jm3;
    private JMenuItem jmi1;
    private JMenuItem jmi2;
    private JTree shu;
    
    /**
     * Shared by procomname, so after initComponents it holds the keys of both property files.
     */
    private Properties pro;
    private CompnentNames procomname;
    private CompnentNames procomname2;
    private FileName fname;
    private File file;
    private File sfile;
    
    private DefaultMutableTreeNode dmtn1;
    /**
     * Root of the tree; its label is the treeisrootpath property, and setCreateTree hangs the
     * directory walk under it.
     */
    private DefaultMutableTreeNode dmtn2;

    /**
     * Raw map from file name to "file:" URL string, filled by setAPIMapKey and read by jb1's
     * search; as a TreeMap with String keys, lookups are exact and case-sensitive.
     */
    private Map map;

    public JavaApi() {
        initComponents();
        // setStringName relabels components that initComponents creates, and the listeners below
        // attach to them, so all of these must follow initComponents.
        setStringName();
        jep.setEditable(false);
        shu.addTreeSelectionListener(this);
        map = new TreeMap();
        // A second walk of the same directory, done once here at construction; the tree and the
        // map are filled independently.
        setAPIMapKey(map);
        jButton1.addActionListener(this);
    }



   /**
    * Tree-leaf payload pairing a display name with the page's URL; it is an inner class so its
    * constructor can append to the enclosing window's errors area, which must already exist when a
    * URLFile is made.
    */
   public class URLFile{
       public String filename;
       public URL fileopen;
       JButton jb;
       public URLFile(String filename,String files){
           this.filename = filename;
           try{
               // A malformed address throws here and leaves fileopen null; selecting that leaf
               // then makes openFileUrl show its error dialog instead of loading.
               this.fileopen = new URL(files);
               if (fileopen == null)System.out.println("null file");
           }catch(Exception e){
               errors.append(e.getMessage() + "\n");
           }
       }

       /**
        * The JTree's default renderer shows a node's user object through toString, so leaves
        * display the bare file name.
        */
       @Override
       public String toString(){
           return filename;
       }
   }




    private void initComponents() {
           try{
               // Both property files load into this one object, so procomname sees keys from both.
               // If a load fails, getProperty returns null for its keys; the other file still loads.
               pro = new Properties();
               procomname = new CompnentNames(pro);
               // Paths are built from user.dir, so the property files are found only when the
               // program starts in the project root.
               setPropertiesNames(procomname,System.getProperty("user.dir") + "/src/Propertiesing/ComponentName.properties");
           }catch(Exception e){}
           try{
               setPropertiesNames(procomname,System.getProperty("user.dir") + "/src/Propertiesing/filepath.properties");
           }catch(Exception e){}

        error = new JDialog();
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        errors = new JTextArea();
        jPanel2 = new JPanel();
        jSplitPane1 = new JSplitPane();
        jScrollPane2 = new JScrollPane();

        // errors was created above, so anything setCreateTree or URLFile appends during the walk
        // is kept.
        try{
            // A missing treeisrootpath key gives a root with a null label rather than an
            // exception.
            dmtn2 = new DefaultMutableTreeNode(procomname.getProperty("treeisrootpath"));
            setCreateTree(dmtn2);
        }catch(Exception e){}
        
        shu = new JTree(dmtn2);

        try{
            // The property value is appended directly to user.dir, so it must begin with a path
            // separator, as must jimage in setStringName.
            String image = System.getProperty("user.dir") + procomname.getProperty("image");
            DefaultTreeCellRenderer dtcr = new DefaultTreeCellRenderer();
            // An image file that can't be read gives an empty icon rather than an exception, so
            // leaves then show no picture.
            dtcr.setLeafIcon(new ImageIcon(image));
            shu.setCellRenderer(dtcr);
        }catch(Exception e){}
        
        
        
        jScrollPane3 = new JScrollPane();
        jep = new JEditorPane();
        jToolBar1 = new JToolBar();
        jButton1 = new JButton();
        jToolBar2 = new JToolBar();
        getindex = new JTextField();
        jb1 = new JButton();
        jMenuBar1 = new JMenuBar();
        jm1 = new JMenu();
        jSeparator1 = new JSeparator();
        jmi1 = new JMenuItem();
        jm3 = new JMenu();
        jmi2 = new JMenuItem();

        error.setTitle("异常报告");
        // Only the position lasts: jmi2ActionPerformed calls pack, which resizes the dialog to its
        // contents.
        error.setBounds(new Rectangle(390, 160, 160, 80));

        errors.setColumns(20);
        errors.setLineWrap(true);
        errors.setRows(5);
        errors.setWrapStyleWord(true);
        // Disabled so the user can't edit or focus it; append from code still adds text.
        errors.setEnabled(false);
        jScrollPane1.setViewportView(errors);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)
                .addContainerGap())
        );

        GroupLayout errorLayout = new GroupLayout(error.getContentPane());
        error.getContentPane().setLayout(errorLayout);
        errorLayout.setHorizontalGroup(
            errorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(errorLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        errorLayout.setVerticalGroup(
            errorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(errorLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("JavaAPI阅览器");
        // pack at the end of this method replaces the 160 by 90 size with the layout's preferred
        // size; the 150, 60 position stays.
        setBounds(new Rectangle(150, 60, 160, 90));

        jPanel2.setBorder(BorderFactory.createEtchedBorder());

        // The tree gets the left 200 pixels and the page pane takes the rest.
        jSplitPane1.setDividerLocation(200);
        jSplitPane1.setDividerSize(12);
        shu.setFocusCycleRoot(true);
        jScrollPane2.setViewportView(shu);

        jSplitPane1.setLeftComponent(jScrollPane2);

        jScrollPane3.setViewportView(jep);

        jSplitPane1.setRightComponent(jScrollPane3);

        jToolBar1.setRollover(true);
        // Disabling a toolbar does not disable the components added to it, so jButton1 and jb1
        // still respond.
        jToolBar1.setEnabled(false);

        jButton1.setFocusable(false);
        jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToolBar1.add(jButton1);

        jToolBar2.setRollover(true);
        jToolBar2.setEnabled(false);
        // getindex holds the exact file name that jb1 looks up in map.
        jToolBar2.add(getindex);

        jb1.setFocusable(false);
        jb1.setHorizontalTextPosition(SwingConstants.CENTER);
        jb1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jb1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jb1ActionPerformed(evt);
            }
        });
        jToolBar2.add(jb1);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jToolBar1, GroupLayout.PREFERRED_SIZE, 179, GroupLayout.PREFERRED_SIZE)
                .addGap(29, 29, 29)
                .addComponent(jToolBar2, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)
                .addGap(415, 415, 415))
            .addComponent(jSplitPane1, GroupLayout.DEFAULT_SIZE, 793, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jToolBar1, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jToolBar2, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(35, 35, 35)
                .addComponent(jSplitPane1, GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE)
                .addContainerGap())
        );

        jm1.add(jSeparator1);

        // F12 triggers jmi1, which exits the program; the "Item" text is replaced by
        // setStringName.
        jmi1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F12, 0));
        jmi1.setText("Item");
        jmi1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmi1ActionPerformed(evt);
            }
        });
        jm1.add(jmi1);

        jMenuBar1.add(jm1);

        // Ctrl+E opens the error dialog; this "Item" text is also replaced by setStringName.
        jmi2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK));
        jmi2.setText("Item");
        jmi2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmi2ActionPerformed(evt);
            }
        });
        jm3.add(jmi2);

        jMenuBar1.add(jm3);

        setJMenuBar(jMenuBar1);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Preferred width comes out near 793: the toolbar row is 179 + 29 + 170 + 415 = 793,
        // matching jSplitPane1's preferred 793; height is 25 + 35 + 560 plus a container gap.
        pack();
    }

    private void jmi1ActionPerformed(ActionEvent evt) {
        if(jmi1 == evt.getSource()){
            // Ends the JVM with status 0.
            System.exit(0);
        }
    }

    private void jmi2ActionPerformed(ActionEvent evt) {
        if(jmi2 == evt.getSource()){
                // pack runs after setVisible, so the dialog takes its packed size just after
                // appearing; the text area holds everything appended since startup.
                error.setVisible(true);
                error.pack();
        }
    }

    public void valueChanged(TreeSelectionEvent evt) {
           if(shu == evt.getSource()){
              // Null when nothing is selected, so the early return below is needed before reading
              // the user object.
              DefaultMutableTreeNode node = (DefaultMutableTreeNode)shu.getLastSelectedPathComponent();
              if(node ==null )return;
              Object no = node.getUserObject();
              // Directory nodes are ignored, empty ones and the deepest ones too; only pages open.
              if(node.isLeaf() && no instanceof URLFile){
                  URLFile urlfile = (URLFile)no;
                  try{
                  openFileUrl(urlfile.fileopen);
                  }catch(Exception e){
                     // Only the file name is recorded, not the exception message.
                     errors.append(no.toString()+"\n");
                  }
              }
           }
    }

    private void jb1ActionPerformed(ActionEvent evt) {
          if(jb1 == evt.getSource()){
               try{
                   // map.get returns null for an unknown name, which OpenIndexFileUrl reports in a
                   // dialog; e.g. typing "a" finds nothing when the file is named "a.html".
                   OpenIndexFileUrl(map.get(getindex.getText()));
               }catch(Exception e){
                  errors.append(e.getMessage()+"\n");
               }
          }
    }

    public void actionPerformed(ActionEvent evt) {
        // A new chooser is made on every action, so it does not remember the last folder used.
        jfc = new JFileChooser();
        jfc.setFileFilter(new FileFilters());
        if(jButton1 == evt.getSource()){
           int value = jfc.showOpenDialog(this);
            if (value == JFileChooser.APPROVE_OPTION) {                
               File direse = jfc.getCurrentDirectory();
               File dfile = jfc.getSelectedFile();
                  // isFile rejects a directory or a typed name that does not exist, so nothing
                  // opens and nothing is logged.
                  if(dfile.isFile()){
                      try{
                         // The URL is rebuilt from the chooser's directory and the file name, e.g.
                         // directory /docs and file a.html give file:/docs/a.html.
                         OpenFile("file:"+direse.getPath()+File.separator+dfile.getName());
                      }catch(Exception e){
                         errors.append(e.toString()+"\n");
                      }
                  }
            }
        }
    }

    /**
     * Exceptions such as a missing file propagate to the caller; initComponents catches them and
     * carries on.
     */
    private void setPropertiesNames(CompnentNames cn,String filename) throws Exception{
        cn.setLoadProperties(filename);
    }

    private void setStringName(){
        try{
                // A missing key gives null, and setText(null) leaves the label empty rather than
                // throwing.
                jm1.setText(procomname.getProperty("菜单1"));
                jmi1.setText(procomname.getProperty("子菜单1"));
                jm3.setText(procomname.getProperty("菜单3"));
                jmi2.setText(procomname.getProperty("子菜单2"));
                jb1.setText(procomname.getProperty("按钮1"));
                jButton1.setIcon(new ImageIcon(System.getProperty("user.dir")+procomname.getProperty("jimage")));
    }catch(Exception e){
       errors.append(e.getMessage()+"\n");
    }
 }


  /**
   * Loads the page for a URL string; a malformed string throws MalformedURLException to the
   * caller, setPage throws IOException when the page can't be read, and null shows an error dialog
   * instead.
   */
  public void OpenFile(String filename) throws Exception{
      if(filename !=null){
        jep.setPage(new URL(filename));
      }else{
        JOptionPane.showMessageDialog(this, "打不开文件", "Error", JOptionPane.ERROR_MESSAGE);
      }if(BUG)JOptionPane.showMessageDialog(this, "出现BUG", "Error", JOptionPane.ERROR_MESSAGE);
  }

  /**
   * Receives the map lookup result, so null here means the typed name was not found.
   */
  public void OpenIndexFileUrl(Object obj) throws Exception{
      if(obj !=null){
          // Map values are always Strings, because setAPIMapKey stores prefix plus path.
          jep.setPage(new URL((String)obj));
      }else{
          JOptionPane.showMessageDialog(this, "您所搜索的文件不在队列里", "Error", JOptionPane.ERROR_MESSAGE);
      }if(BUG){
            JOptionPane.showMessageDialog(this, "出现BUG", "Error", JOptionPane.ERROR_MESSAGE);
            System.exit(0);
      }
  }

  /**
   * Loads a tree leaf's URL; null, from a URLFile whose address failed to parse, shows the dialog
   * instead.
   */
  public void openFileUrl(URL url)throws Exception{
      if(url !=null){
          jep.setPage(url);
      }else{
         JOptionPane.showMessageDialog(this, "打不开文件", "Error", JOptionPane.ERROR_MESSAGE);
      }if(BUG){
       JOptionPane.showMessageDialog(this,"出现BUG","BUGError",JOptionPane.ERROR_MESSAGE);
       System.exit(0);
      }
  }

  // Builds the tree from the API directory, walking up to six levels deep.
  private void setCreateTree(DefaultMutableTreeNode top){
        // Each level keeps its own node variable so the level below can attach to the node just
        // created; directories become name-only nodes, files become URLFile leaves.
        DefaultMutableTreeNode java1 = null;
        DefaultMutableTreeNode javax1 = null;

        DefaultMutableTreeNode dmtn = null;
        // This local dmtn2 shadows the field, so assignments here leave the field, the tree root,
        // untouched.
        DefaultMutableTreeNode dmtn2 = null;
        DefaultMutableTreeNode dmtn3 = null;


        try{
            file = new File(System.getProperty("user.dir")+procomname.getProperty("treepath"));
            // listFiles returns null unless file is a directory, so the isDirectory check must
            // pass before f is read.
            File[] f = file.listFiles();
            if (file.isDirectory()) {
            // Children appear in listFiles order, which is not guaranteed to be sorted.
            for(int i=0;i< f.length;i++){
                    // Each top-level folder becomes a plain name node and is then listed; a file
                    // there is passed over.
                    if(!f[i].isDirectory())continue;
                    top.add(dmtn = new DefaultMutableTreeNode(f[i].getName()));
                // A subdirectory that can't be listed gives a null array and an exception in the
                // loop below; the catch at the end logs one line and ends the whole walk, and
                // nodes already added stay.
                File[] f2 = f[i].listFiles();
                    for(int i2=0;i2< f2.length;i2++){
                        if(f2[i2].isDirectory()){
                            dmtn.add(dmtn2 = new DefaultMutableTreeNode(f2[i2].getName()));
                            File[] f3 = f2[i2].listFiles();
                            for(int i3=0;i3< f3.length;i3++){
                                if(f3[i3].isDirectory()){
                                   dmtn2.add(dmtn3 = new DefaultMutableTreeNode(f3[i3].getName()));
                                   File[] f4 = f3[i3].listFiles();
                                   for(int i4=0;i4< f4.length;i4++){
                                       if(f4[i4].isDirectory()){
                                           dmtn3.add(java1 = new DefaultMutableTreeNode(f4[i4].getName()));
                                           File[] f5 = f4[i4].listFiles();
                                           for(int i5=0;i5< f5.length;i5++){
                                               if(f5[i5].isDirectory()){
                                                   java1.add(javax1 = new DefaultMutableTreeNode(f5[i5].getName()));
                                                   File[] f6 = f5[i5].listFiles();
                                                   for(int j=0;j<f6.length;j++){
                                                       if(f6[j].isDirectory()){
                                                          // Directories at the sixth level are added as name
                                                          // nodes but not opened, so their contents stay out
                                                          // of the tree.
                                                          javax1.add(new DefaultMutableTreeNode(f6[j].getName()));
                                                       }if(f6[j].isFile()){
                                                          // The address is "file:" followed by the File's
                                                          // path string.
                                                          javax1.add(new DefaultMutableTreeNode(new URLFile(f6[j].getName(),"file:"+f6[j])));
                                                       }
                                                   }
                                               }if(f5[i5].isFile()){
                                                   // Worked case: a path such as a/b/c/d/x.html under
                                                   // treepath lands here as a URLFile leaf five levels
                                                   // below top.
                                                   java1.add(javax1 = new DefaultMutableTreeNode(new URLFile(f5[i5].getName(),"file:"+f5[i5])));
                                               }
                                           }
                                       }if(f4[i4].isFile()){
                                           dmtn3.add(java1 = new DefaultMutableTreeNode(new URLFile(f4[i4].getName(),"file:"+f4[i4])));
                                        }
                                   }
                                }
                                if(f3[i3].isFile()){
                                   dmtn2.add(dmtn3 = new DefaultMutableTreeNode(new URLFile(f3[i3].getName(),"file:"+f3[i3])));
                                }
                            }
                        }if(f2[i2].isFile()){
                             dmtn.add(dmtn2 = new DefaultMutableTreeNode(new URLFile(f2[i2].getName(),"file:"+f2[i2])));

                        }
                    }
                }
            }
        }catch(Exception e){
          // getMessage can be null, for example for a NullPointerException, so the logged line may
          // read "null".
          errors.append(e.getMessage()+"\n");
        }
 }

   // Maps each file name under the API directory to its file URL for the search box.
   public void setAPIMapKey(Map map){
        // Same walk as setCreateTree, so search and tree cover the same depth. Files at the top
        // level are passed over, not indexed.
        String msg = "file:";
        try{
             File dir = new File(System.getProperty("user.dir")+procomname.getProperty("treepath"));
             File[] f = dir.listFiles();
             if(dir.isDirectory()){
             for(int i=0;i<f.length;i++){
                  if(!f[i].isDirectory())continue;
                  File[] f2 = f[i].listFiles();
                  for(int i2=0;i2<f2.length;i2++){
                     if(f2[i2].isDirectory()){
                          File[] f3 = f2[i2].listFiles();
                          for(int i3=0;i3<f3.length;i3++){
                            if(f3[i3].isDirectory()){
                                File[] f4 = f3[i3].listFiles();
                                for(int i4=0;i4<f4.length;i4++){
                                   if(f4[i4].isDirectory()){
                                      File[] f5 = f4[i4].listFiles();
                                      for(int i5=0;i5<f5.length;i5++){
                                        if(f5[i5].isDirectory()){
                                           File[] f6 = f5[i5].listFiles();
                                           // Directories at the sixth level are not descended, so
                                           // their files can't be found by name.
                                           for(int i6=0;i6<f6.length;i6++){
                                               if(f6[i6].isFile()){
                                                  // Keys are bare names, so two files with the same
                                                  // name in different folders collide and the one
                                                  // walked last keeps the key; e.g. two a.html files
                                                  // leave one URL.
                                                  map.put(f6[i6].getName(), msg+f6[i6]);
                                               }
                                           }
                                        }if(f5[i5].isFile()){
                                           map.put(f5[i5].getName(), msg+f5[i5]);
                                        }
                                      }
                                   }if(f4[i4].isFile()){
                                      map.put(f4[i4].getName(), msg+f4[i4]);
                                   }
                                }
                            }if(f3[i3].isFile()){
                               map.put(f3[i3].getName(), msg+f3[i3]);
                            }
                          }
                      }if(f2[i2].isFile()){
                          map.put(f2[i2].getName(), msg+f2[i2]);
                      }
                  }
               }
             }
          }catch(Exception e){
              // toString, unlike getMessage elsewhere, records the exception class as well.
              errors.append(e.toString()+"\n");
      }
   }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
       // Builds the window on the event dispatch thread, where Swing components are meant to be
       // created.
       EventQueue.invokeLater(new Runnable() {
             public void run() {
                 try {
                        // The look and feel is set before the frame is built so its components
                        // take it; any failure is ignored and the default stays.
                        UIManager.setLookAndFeel(new QuaquaLookAndFeel());
                   // These affect only frames and dialogs created after this call, which includes
                   // the error dialog JavaApi makes in initComponents.
                   JFrame.setDefaultLookAndFeelDecorated(true);
                   JDialog.setDefaultLookAndFeelDecorated(true);
                 } catch (Exception e) {
                 }
               new JavaApi().setVisible(true);
                        }
        });
    }

    private static boolean BUG = false;

    private JFileChooser jfc;
}
